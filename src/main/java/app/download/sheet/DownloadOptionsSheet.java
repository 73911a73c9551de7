/*
 * Collects export settings for one piece of content in a bottom sheet and hands them to a view
 * model shared through the activity. The caller sets the source size and file type with setSource
 * before the sheet is shown; onCreateView then reads those fields to set the seek bar ranges and
 * to pick which single option panel is visible. Seek bars and checkboxes write into plain fields
 * as the user changes them. The download button packs every field into an OutputOptions, sends it
 * through requestDownload and dismisses. The other button opens a SaveBottomSheet and dismisses.
 * onDismiss reports through onSheetDismissed whether the close counts as a cancel.
 */
package app.download.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.res.DrawableIds;
import app.res.IconIds;
import app.res.LayoutIds;
import download.OutputOptions;
import app.res.StringIds;
import app.res.StyleIds;
import app.res.ViewIds;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.vashisthg.startpointseekbar.StartPointSeekBar;

import download.DownloadListener;
import download.DownloadViewModel;

public class DownloadOptionsSheet extends BottomSheetDialogFragment {
    private DownloadViewModel viewModel;

    private ImageView fileTypeIcon;
    private TextView downloadButton;
    private TextView fileTypeText, suggestedText;
    private RelativeLayout changeContentTypeLayout;
    private StartPointSeekBar videoSizeSeekBar, jpgQualitySeekBar, jpgSizeSeekBar, pngSizeSeekBar, gifSizeSeekBar;
    private TextView videoSizeText, jpgSizeText, jpgQualityText, pngSizeText, gifSizeText;
    private LinearLayout mp4Option, jpgOption,
            pngOption, gifOption,
            pdfStandardOption, pdfPrintOption, svgOption;
    /**
     * Lowercase key matched by the branches in onCreateView and onViewCreated and sent unchanged
     * in OutputOptions; setSource overwrites it, and onViewCreated forces it to "mp4" when
     * downloadSettingsEnabled is false.
     */
    public String fileType = "mp4";
    private SaveBottomSheet childSheet;
    private CheckBox downloadSettingsBox, transparentBgBox,
            compressPngBox, transparentBgGifBox, pdfPrintBox,
            compressPdfBox, transparentBgSvgBox;
    /**
     * Each flag mirrors one checkbox through its listener in onCreateView and goes into
     * OutputOptions on download, except downloadSettingsEnabled, which only steers onViewCreated.
     */
    private boolean downloadSettingsEnabled = true;
    private boolean transparentBgEnabled = false;
    private boolean compressPngEnabled = false;
    private boolean transparentBgGifEnabled = false;
    private boolean pdfPrintEnabled = true;
    private boolean compressPdfEnabled = false;
    private boolean transparentBgSvgEnabled = false;

    /**
     * Set by setSource; minSize and maxSize become the width range of all four size seek bars.
     */
    private int sourceWidth = 0;
    private int sourceHeight = 0;
    private int minSize = 0;
    private int maxSize = 0;

    /**
     * Per-format output size, written only by the seek bar listeners; each stays 0 until its bar
     * is moved.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    private int jpgWidth = 0;
    private int jpgHeight = 0;

    private int pngWidth = 0;
    private int pngHeight = 0;

    private int gifWidth = 0;
    private int gifHeight = 0;

    /**
     * Default 90 matches the start value given to the quality seek bar and the "large" label shown
     * before any change.
     */
    private int jpgQuality = 90;

    // Stays true unless the sheet is closed through the download button
    private Boolean cancelOnDismiss = Boolean.TRUE;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public DownloadOptionsSheet() {

    }
    /**
     * Zeroes the source and per-format sizes, restores quality 90 and clears only the two PNG
     * flags; the other checkbox flags keep values from any earlier use of this instance.
     */
    private void resetState() {
        jpgQuality = 90;
        sourceWidth = 0;
        sourceHeight = 0;

        videoWidth = 0;
        videoHeight = 0;

        jpgWidth = 0;
        jpgHeight = 0;

        pngWidth = 0;
        pngHeight = 0;

        gifWidth = 0;
        gifHeight = 0;

        transparentBgEnabled = false;
        compressPngEnabled = false;

    }
    /**
     * Sets the header label, icon and the suggested tag's visibility; only the mp4 branches pass
     * VISIBLE.
     */
    private void showFileType(String fileTypeLabel, int iconResId, int suggestedVisibility) {
        suggestedText.setVisibility(suggestedVisibility);
        fileTypeText.setText(fileTypeLabel);
        fileTypeIcon.setImageResource(iconResId);
    }
    private void updateJpgQualityText(String sizeLabel, int progress) {
        jpgQualityText.setText(getActivity().getResources().getString(StringIds.file_size)
                + " " + sizeLabel + " (" + progress + ")");
    }
    /**
     * Hides all seven option panels and then shows the chosen one, so at most one is visible
     * afterwards.
     */
    private void showOptionLayout(LinearLayout selectedOption) {
        mp4Option.setVisibility(View.GONE);
        jpgOption.setVisibility(View.GONE);
        pngOption.setVisibility(View.GONE);
        gifOption.setVisibility(View.GONE);
        pdfPrintOption.setVisibility(View.GONE);
        svgOption.setVisibility(View.GONE);
        pdfStandardOption.setVisibility(View.GONE);

        selectedOption.setVisibility(View.VISIBLE);
    }
    public void setContext(Context context) {
        this.context = context;
    }
    /**
     * Must run before the view is created, because onCreateView reads minSize, maxSize and the
     * source size when it sets up the seek bars.
     */
    public void setSource(int width, int height, String fileType) {
        this.fileType = fileType;
        resetState();

        this.sourceWidth = width;
        this.sourceHeight = height;
        // The range runs from the source width to 400 px above it, and widths over 600 also reach
        // 400 px below it. For example, 1000 gives 600 to 1400, while 500 gives 500 to 900. A
        // width of exactly 600 keeps its minimum at 600.
        this.minSize = this.sourceWidth;
        this.maxSize = this.sourceWidth + 400;

        if (width > 600) {
            this.minSize = this.sourceWidth - 400;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the dialog fragment adds the view itself.
        View view = inflater.inflate(LayoutIds.bottom_sheet_dialog_for_parent_save, container, false);
        view.setBackgroundResource(DrawableIds.bottomsheet_border);

        // The view model is shared through requireActivity() rather than owned by this fragment.
        // requestDownload and onSheetDismissed therefore reach whatever else holds the same
        // provider.
        viewModel = new ViewModelProvider(requireActivity()).get(DownloadViewModel.class);

        fileTypeIcon = view.findViewById(ViewIds.ivFileTypeIcon);
        downloadButton = view.findViewById(ViewIds.tvDownload);
        fileTypeText = view.findViewById(ViewIds.tvFileType);
        suggestedText = view.findViewById(ViewIds.tvSuggested);
        mp4Option = view.findViewById(ViewIds.mp4Layout);
        jpgOption = view.findViewById(ViewIds.jpgLayout);
        pngOption = view.findViewById(ViewIds.pngLayout);
        gifOption = view.findViewById(ViewIds.gifLayout);
        svgOption = view.findViewById(ViewIds.svgLayout);
        pdfPrintOption = view.findViewById(ViewIds.pdfPrintLayout);
        pdfStandardOption = view.findViewById(ViewIds.pdfStandardLayout);

        downloadSettingsBox = view.findViewById(ViewIds.cbDownloadSettings);
        transparentBgBox = view.findViewById(ViewIds.cbTransparentBG);
        compressPngBox = view.findViewById(ViewIds.cbCompressPNG);
        transparentBgGifBox = view.findViewById(ViewIds.cbTransparentBGGIF);
        pdfPrintBox = view.findViewById(ViewIds.cbPDFPrint);
        compressPdfBox = view.findViewById(ViewIds.cbPDFStandard);
        transparentBgSvgBox = view.findViewById(ViewIds.cbTransparentBGSVG);

        changeContentTypeLayout = view.findViewById(ViewIds.rlChangeContentType);
        videoSizeSeekBar = view.findViewById(ViewIds.sbMP4VideoQuality);
        jpgSizeSeekBar = view.findViewById(ViewIds.sbJPGImageSize);
        pngSizeSeekBar = view.findViewById(ViewIds.sbPNGImageSize);
        gifSizeSeekBar = view.findViewById(ViewIds.sbGIFImageSize);
        jpgQualitySeekBar = view.findViewById(ViewIds.sbJPGImageQuality);

        videoSizeText = view.findViewById(ViewIds.tvVideoSize);
        jpgSizeText = view.findViewById(ViewIds.tvJPGImageSize);
        jpgQualityText = view.findViewById(ViewIds.tvJPGImageQuality);
        pngSizeText = view.findViewById(ViewIds.tvPNGImageSize);
        gifSizeText = view.findViewById(ViewIds.tvGIFImageSize);

        // Each size listener is attached after setProgress, so the initial position does not fire
        // it and the matching width field stays 0.
        videoSizeSeekBar.setRange(minSize, maxSize, sourceWidth);
        videoSizeSeekBar.setProgress(sourceWidth);
        videoSizeText.setText(sourceWidth + " * " + sourceHeight + " px");
        videoSizeSeekBar.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onOnSeekBarValueChange(StartPointSeekBar seekBar, float progress) {
                videoWidth = (int) progress;
                // Height follows the source aspect ratio
                float ratio = (float) sourceWidth / sourceHeight;
                videoHeight = (int) (videoWidth / ratio);
                videoSizeText.setText(videoWidth + " * " + videoHeight + " px");
            }
            @Override
            public void onStopTrackingTouch(StartPointSeekBar seekBar, float progress) {

            }
        });
        // Same pattern as the video bar: width comes from the bar and height from the source
        // aspect ratio, truncated to int.
        jpgSizeSeekBar.setRange(minSize, maxSize, sourceWidth);
        jpgSizeSeekBar.setProgress(sourceWidth);
        jpgSizeText.setText(sourceWidth + " * " + sourceHeight + " px");
        jpgSizeSeekBar.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onOnSeekBarValueChange(StartPointSeekBar seekBar, float progress) {
                jpgWidth = (int) progress;
                float ratio = (float) sourceWidth / sourceHeight;
                jpgHeight = (int) (jpgWidth / ratio);
                jpgSizeText.setText(jpgWidth + " * " + jpgHeight + " px");

            }
            @Override
            public void onStopTrackingTouch(StartPointSeekBar seekBar, float progress) {

            }
        });

        // Quality runs from 50 to 100 and starts at 90.
        jpgQualitySeekBar.setRange(50.0F, 100.0F, 90.0F);
        jpgQualitySeekBar.setProgress(jpgQuality);
        // Built by hand with the "large" label because the default 90 falls in the large band and
        // the listener has not fired yet.
        jpgQualityText.setText(
                getActivity().getResources().getString(StringIds.file_size)
                        + " " + getActivity().getResources().getString(StringIds.large)
                        + " (" + jpgQuality + ")"
        );

        jpgQualitySeekBar.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onOnSeekBarValueChange(StartPointSeekBar seekBar, float progress) {
                jpgQuality = (int) progress;

                if (jpgQuality < 60) {
                    updateJpgQualityText(
                            getActivity().getResources().getString(StringIds.small),
                            jpgQuality
                    );
                } else if (jpgQuality >= 60 && jpgQuality < 80) {
                    updateJpgQualityText(
                            getActivity().getResources().getString(StringIds.medium),
                            jpgQuality
                    );
                } else if (jpgQuality >= 80) {
                    updateJpgQualityText(
                            getActivity().getResources().getString(StringIds.large),
                            jpgQuality
                    );
                }
            }

            @Override
            public void onStopTrackingTouch(StartPointSeekBar seekBar, float progress) {

            }
        });




        // PNG size bar, wired the same way as the JPG size bar.
        pngSizeSeekBar.setRange(minSize, maxSize, sourceWidth);
        pngSizeSeekBar.setProgress(sourceWidth);
        pngSizeText.setText(sourceWidth + " * " + sourceHeight + " px");
        pngSizeSeekBar.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onOnSeekBarValueChange(StartPointSeekBar seekBar, float progress) {
                pngWidth = (int) progress;
                float ratio = (float) sourceWidth / sourceHeight;
                pngHeight = (int) (pngWidth / ratio);
                pngSizeText.setText(pngWidth + " * " + pngHeight + " px");

            }
            @Override
            public void onStopTrackingTouch(StartPointSeekBar seekBar, float progress) {

            }
        });
        // GIF size bar, wired the same way as the JPG size bar.
        gifSizeSeekBar.setRange(minSize, maxSize, sourceWidth);
        gifSizeSeekBar.setProgress(sourceWidth);
        gifSizeText.setText(sourceWidth + " * " + sourceHeight + " px");
        gifSizeSeekBar.setOnSeekBarChangeListener(new StartPointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onOnSeekBarValueChange(StartPointSeekBar seekBar, float progress) {
                gifWidth = (int) progress;
                float ratio = (float) sourceWidth / sourceHeight;
                gifHeight = (int) (gifWidth / ratio);
                gifSizeText.setText(gifWidth + " * " + gifHeight + " px");

            }
            @Override
            public void onStopTrackingTouch(StartPointSeekBar seekBar, float progress) {

            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This has to be cleared before dismiss() dismisses the sheet. onDismiss reads it and
                // would otherwise report the download as a cancel.
                cancelOnDismiss = Boolean.FALSE;
                // The untouched per-format sizes go out as 0, next to the source width and height.
                OutputOptions outputOptions = new OutputOptions();
                outputOptions.setAction("download");
                outputOptions.setFileType(fileType);
                outputOptions.setWidth(sourceWidth);
                outputOptions.setHeight(sourceHeight);
                outputOptions.setGifHeight(gifHeight);
                outputOptions.setGifWidth(gifWidth);
                outputOptions.setPngHeight(pngHeight);
                outputOptions.setPngWidth(pngWidth);
                outputOptions.setJpgWidth(jpgWidth);
                outputOptions.setJpgHeight(jpgHeight);
                outputOptions.setJpgQuality(jpgQuality);
                outputOptions.setVideoWidth(videoWidth);
                outputOptions.setVideoHeight(videoHeight);
                outputOptions.setPngTransparent(transparentBgEnabled);
                outputOptions.setPngCompressed(compressPngEnabled);
                outputOptions.setGifTransparent(transparentBgGifEnabled);
                outputOptions.setPdfPrint(pdfPrintEnabled);
                outputOptions.setPdfCompressed(compressPdfEnabled);
                outputOptions.setSvgTransparent(transparentBgSvgEnabled);
                // The request goes out before dismiss(), so onDismiss runs afterwards with
                // cancelOnDismiss already false.
                viewModel.requestDownload(outputOptions);
                dismiss();
            }
        });
        changeContentTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new child sheet is built on every click and seeded with the current type and
                // source size. This sheet then dismisses with cancelOnDismiss still true, so the
                // view model receives a cancel.
                childSheet = new SaveBottomSheet();
                childSheet.setContext(getActivity());
                childSheet.restoreState(fileType, sourceWidth, sourceHeight);
                childSheet.show(getActivity().getSupportFragmentManager(), "ModalBottomSheetChild");
                dismiss();
            }
        });

        // Feeds downloadSettingsEnabled, which onViewCreated reads to choose between the current
        // type and forced mp4.
        downloadSettingsBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                downloadSettingsEnabled = isChecked;
            }
        });
        transparentBgBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                transparentBgEnabled = isChecked;
            }
        });
        compressPngBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                compressPngEnabled = isChecked;
            }
        });
        compressPngBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                compressPngEnabled = isChecked;
            }
        });
        transparentBgGifBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                transparentBgGifEnabled = isChecked;
            }
        });
        pdfPrintBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pdfPrintEnabled = isChecked;
            }
        });
        compressPdfBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                compressPdfEnabled = isChecked;
            }
        });
        transparentBgSvgBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                transparentBgSvgEnabled = isChecked;
            }
        });
        // The branches reassign fileType to the string it already equals. An unrecognised type
        // returns early and leaves the panels as the layout declares them.
        LinearLayout selectedOption;
        if (fileType.equals("jpg")) {
            fileType = "jpg";
            showFileType(getResources().getString(StringIds.jpg), IconIds.ic_jpg, View.INVISIBLE);
            selectedOption = jpgOption;
        }
        else if (fileType.equals("png")) {
            fileType = "png";
            showFileType(getResources().getString(StringIds.png), IconIds.ic_png, View.INVISIBLE);
            selectedOption = pngOption;
        }
        else if (fileType.equals("pdfprint")) {
                    fileType = "pdfprint";
                    showFileType(getResources().getString(StringIds.pdf_print), IconIds.ic_pdf, View.INVISIBLE);
                    selectedOption = pdfPrintOption;
        }
        else if (fileType.equals("pdfstandard")) {
                        fileType = "pdfstandard";
                        showFileType(getResources().getString(StringIds.pdf_print_standard), IconIds.ic_pdf, View.INVISIBLE);
                        selectedOption = pdfStandardOption;
        }
        else if (fileType.equals("mp4")) {
            fileType = "mp4";
            showFileType(getResources().getString(StringIds.mp4_video), IconIds.ic_mp4, View.VISIBLE);
            selectedOption = mp4Option;
        } else if (fileType.equals("gif")) {
                            fileType = "gif";
                            showFileType(getResources().getString(StringIds.gif), IconIds.ic_gif, View.INVISIBLE);
                            selectedOption = gifOption;
        } else if (fileType.equals("svg")) {
                                fileType = "svg";
                                showFileType(getResources().getString(StringIds.svg), IconIds.ic_svg, View.INVISIBLE);
                                selectedOption = svgOption;
        } else {
            return view;
        }

        showOptionLayout(selectedOption);

        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getDialog() is null when the fragment is not shown as a dialog, so the window background
        // is only cleared when a dialog exists.
        Dialog dialog = getDialog();

        if (dialog != null) {
            // A transparent window lets the bottomsheet_border background set in onCreateView show
            // at its edges.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT)
            );
        }

        LinearLayout selectedOption;
        // Repeats the selection from onCreateView once the view exists. When
        // downloadSettingsEnabled is false, fileType is overwritten to mp4, so a later download
        // sends "mp4".
        if (downloadSettingsEnabled) {
            if (fileType.equals("jpg")) {
                showFileType(getResources().getString(StringIds.jpg), IconIds.ic_jpg, View.INVISIBLE);
                selectedOption = jpgOption;
            }
            else if (fileType.equals("png")) {
                showFileType(getResources().getString(StringIds.png), IconIds.ic_png, View.INVISIBLE);
                selectedOption = pngOption;
            }
            else if (fileType.equals("pdfprint")) {
                showFileType(getResources().getString(StringIds.pdf_print), IconIds.ic_pdf, View.INVISIBLE);
                selectedOption = pdfPrintOption;
            }
            else if (fileType.equals("pdfstandard")) {
                showFileType(getResources().getString(StringIds.pdf_print_standard), IconIds.ic_pdf, View.INVISIBLE);
                selectedOption = pdfStandardOption;
            }
            else if (fileType.equals("mp4")) {
                showFileType(getResources().getString(StringIds.mp4_video), IconIds.ic_mp4, View.VISIBLE);
                selectedOption = mp4Option;
            } else if (fileType.equals("gif")) {
                showFileType(getResources().getString(StringIds.gif), IconIds.ic_gif, View.INVISIBLE);
                selectedOption = gifOption;
            } else if (fileType.equals("svg")) {
                showFileType(getResources().getString(StringIds.svg), IconIds.ic_svg, View.INVISIBLE);
                selectedOption = svgOption;
            } else {
                // Same early exit as in onCreateView for unrecognised types.
                return;
            }

        } else {
            fileType = "mp4";
            showFileType(getResources().getString(StringIds.mp4_video), IconIds.ic_mp4, View.VISIBLE);
            selectedOption = mp4Option;
        }

        showOptionLayout(selectedOption);
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Passes true for any close other than the download button, then sets the flag to false so
        // a later dismiss callback on this instance reports false.
        viewModel.onSheetDismissed(cancelOnDismiss);
        cancelOnDismiss = Boolean.FALSE;

    }
    @Override
    public int getTheme() {
        // Style resource returned to the dialog fragment for building its dialog.
        return StyleIds.NoBackgroundDialogTheme;
    }
    DownloadListener listener;
    Context context;

    /**
     * Stores the listener and replaces any context given earlier through setContext.
     */
    public void setCallback(
            DownloadListener listener,
            Context context
    ) {
        this.listener = listener;
        this.context = context;
    }
}
