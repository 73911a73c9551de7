/*
 * Shows a bottom sheet of seven export formats, marks the chosen one, and hands off to a
 * DownloadOptionsSheet with the stored width, height and a format key before closing itself. JPG
 * and PNG hand off at once. The other five check premium state first, and without it they start
 * the purchase screen; onActivityResult then finishes the same hand-off once premium is active.
 * The format field is shared by the clicks, the purchase round trip and view creation. onDismiss
 * reports through the activity-scoped view model whether a format was picked.
 */
package app.download.sheet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import com.example.iaplibrary.PurchasePremiumActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.StyleIds;
import app.res.ViewIds;

import download.DownloadListener;
import download.DownloadViewModel;
import premium.PremiumChecker;

public class SaveBottomSheet extends BottomSheetDialogFragment {
    private DownloadViewModel viewModel;
    private ImageView parentBackIcon;
    private RelativeLayout jpgLayout, pngLayout, pdfPrintLayout, pdfStandardLayout, mp4Layout, svgLayout, gifLayout;
    private ImageView jpgDoneIcon, pngDoneIcon, pdfPrintDoneIcon, pdfStandardDoneIcon, mp4DoneIcon, svgDoneIcon, gifDoneIcon;
    private ImageView premiumPdfPrintIcon, premiumPdfStandardIcon, premiumSvgIcon, premiumMp4Icon, premiumGifIcon;
    /**
     * Width and height come from setSize or restoreState and are passed unchanged to the export
     * sheet's setSource.
     */
    private int width;
    private int height;

    /**
     * Key of the chosen format: jpg, png, pdfprint, pdfstandard, svg, mp4 or gif, or empty while
     * none is chosen. It is stored before the premium check so the purchase round trip can recover
     * it.
     */
    private String format = "";
    /**
     * Rebuilt on every showExportSheet call, so each hand-off shows a new sheet instance.
     */
    private DownloadOptionsSheet exportSheet;
    private DownloadListener saveCallback;
    // Stays true until the user picks a format
    private Boolean cancelled = true;
    /**
     * Set through setContext. The premium checks in onCreateView and in the click handlers read
     * this field rather than the activity, so it must be set before the sheet's view is created.
     */
    Context context;

    /**
     * Builds a listener that overrides nothing, so the export sheet receives a callback object
     * that does no handling on this sheet's behalf.
     */
    private void initCallback() {
        this.saveCallback = new DownloadListener() {};
    }

    /**
     * Creates the export sheet and attaches the listener and host activity. Callers then show it
     * and pass size and format through setSource.
     */
    private void showExportSheet() {
        initCallback();
        exportSheet = new DownloadOptionsSheet();
        exportSheet.setCallback(saveCallback, getActivity());
    }

    /**
     * Starts the purchase screen with the request code that onActivityResult matches to resume the
     * pending premium format.
     */
    private void openPremiumPage(){
        Intent purchasePremiumIntent = new Intent(getActivity(), PurchasePremiumActivity.class);
        purchasePremiumIntent.putExtra("fromActivity", "NoDialog");
        startActivityForResult(purchasePremiumIntent, 5898);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the purchase result is handled, and only when premium is now active; otherwise this
        // sheet stays open and nothing new is marked.
        if (requestCode == 5898) {
            if (PremiumChecker.isPremium(getActivity())) {
                // Maps the remembered format to its key, row and done icon. For example, format
                // "svg" gives source "svg", svgLayout and svgDoneIcon. The initial "pdfprint"
                // value survives only in the pdfprint branch.
                String source = "pdfprint";
                RelativeLayout layoutToHighlight;
                ImageView iconToHighlight;
                if (format.equals("pdfprint")) {
                    layoutToHighlight = pdfPrintLayout;
                    iconToHighlight = pdfPrintDoneIcon;
                } else if (format.equals("pdfstandard")) {
                    source = "pdfstandard";
                    layoutToHighlight = pdfStandardLayout;
                    iconToHighlight = pdfStandardDoneIcon;
                } else if (format.equals("svg")) {
                    source = "svg";
                    layoutToHighlight = svgLayout;
                    iconToHighlight = svgDoneIcon;
                } else if (format.equals("mp4")) {
                    source = "mp4";
                    layoutToHighlight = mp4Layout;
                    iconToHighlight = mp4DoneIcon;
                } else if (format.equals("gif")) {
                    source = "gif";
                    layoutToHighlight = gifLayout;
                    iconToHighlight = gifDoneIcon;
                } else {
                    return;
                }

                highlightFormat(layoutToHighlight, iconToHighlight);
                showExportSheet();
                exportSheet.show(getActivity().getSupportFragmentManager(), "ModalBottomSheet");
                exportSheet.setSource(width, height, source);

                // Closing here runs onDismiss, which reports the cancelled flag that the click
                // starting the purchase had already set to false.
                dismiss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.bottom_sheet_dialog_for_child_save, container, false);
        view.setBackgroundResource(DrawableIds.bottomsheet_border);
        // Scoped to the activity, so the flag set in onDismiss reaches every component that shares
        // that activity's view model.
        viewModel = new ViewModelProvider(requireActivity()).get(DownloadViewModel.class);

        jpgLayout = view.findViewById(ViewIds.rlJPG);
        pngLayout = view.findViewById(ViewIds.rlPNG);
        pdfPrintLayout = view.findViewById(ViewIds.rlPDFPrint);
        pdfStandardLayout = view.findViewById(ViewIds.rlPDFStandard);
        mp4Layout = view.findViewById(ViewIds.rlMP4);
        gifLayout = view.findViewById(ViewIds.rlGIF);
        svgLayout = view.findViewById(ViewIds.rlSVG);

        jpgDoneIcon = view.findViewById(ViewIds.ivJPGDone);
        pngDoneIcon = view.findViewById(ViewIds.ivPNGDone);
        pdfPrintDoneIcon = view.findViewById(ViewIds.ivPDFPrintDone);
        pdfStandardDoneIcon = view.findViewById(ViewIds.ivPDFStandardDone);
        mp4DoneIcon = view.findViewById(ViewIds.ivMP4Done);
        gifDoneIcon = view.findViewById(ViewIds.ivGIFDone);
        svgDoneIcon = view.findViewById(ViewIds.ivSVGDone);
        parentBackIcon = view.findViewById(ViewIds.ivSaveParentBack);

        premiumPdfPrintIcon = view.findViewById(ViewIds.ivPremiumViewPDFPrint);
        premiumPdfStandardIcon = view.findViewById(ViewIds.ivPremiumViewPDFStandard);
        premiumSvgIcon = view.findViewById(ViewIds.ivPremiumViewSVG);
        premiumMp4Icon = view.findViewById(ViewIds.ivPremiumViewMP4);
        premiumGifIcon = view.findViewById(ViewIds.ivPremiumViewGIF);

        // Premium users see no badge on the five paid formats; everyone else sees all five badges.
        if(PremiumChecker.isPremium(context)) {
            premiumPdfPrintIcon.setVisibility(View.GONE);
            premiumPdfStandardIcon.setVisibility(View.GONE);
            premiumSvgIcon.setVisibility(View.GONE);
            premiumMp4Icon.setVisibility(View.GONE);
            premiumGifIcon.setVisibility(View.GONE);
        }
        else{
            premiumPdfPrintIcon.setVisibility(View.VISIBLE);
            premiumPdfStandardIcon.setVisibility(View.VISIBLE);
            premiumSvgIcon.setVisibility(View.VISIBLE);
            premiumMp4Icon.setVisibility(View.VISIBLE);
            premiumGifIcon.setVisibility(View.VISIBLE);
        }

        // Closes without touching cancelled, so onDismiss reports whatever the flag currently
        // holds.
        parentBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        jpgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every handler follows the same order: mark cancelled false, store the key,
                // highlight the row, build and show the export sheet, pass size and key, then
                // close this sheet.
                cancelled = false;
                format = "jpg";
                highlightFormat(jpgLayout, jpgDoneIcon);
                showExportSheet();
                exportSheet.show(getActivity().getSupportFragmentManager(), "ModalBottomSheet");
                exportSheet.setSource(width, height, "jpg");
                dismiss();
            }
        });

        pngLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelled = false;
                format = "png";
                highlightFormat(pngLayout, pngDoneIcon);
                showExportSheet();
                exportSheet.show(getActivity().getSupportFragmentManager(), "ModalBottomSheet");
                exportSheet.setSource(width, height, "png");
                dismiss();
            }
        });

        pdfPrintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancelled and format are set even when premium is missing, so onActivityResult
                // can complete this same selection after a purchase.
                cancelled = false;
                format = "pdfprint";
                if(PremiumChecker.isPremium(context)) {
                    highlightFormat(pdfPrintLayout, pdfPrintDoneIcon);
                    showExportSheet();
                    exportSheet.show(getActivity().getSupportFragmentManager(), "ModalBottomSheet");
                    exportSheet.setSource(width, height, "pdfprint");
                    dismiss();
                }
                else {
                    openPremiumPage();
                }
            }
        });

        pdfStandardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelled = false;
                format = "pdfstandard";
                if(PremiumChecker.isPremium(context)) {
                    highlightFormat(pdfStandardLayout, pdfStandardDoneIcon);
                    showExportSheet();
                    exportSheet.show(getActivity().getSupportFragmentManager(), "ModalBottomSheet");
                    exportSheet.setSource(width, height, "pdfstandard");
                    dismiss();
                }
                else {
                    openPremiumPage();
                }
            }
        });

        svgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelled = false;
                format = "svg";
                if(PremiumChecker.isPremium(context)) {
                    highlightFormat(svgLayout, svgDoneIcon);
                    showExportSheet();
                    exportSheet.show(getActivity().getSupportFragmentManager(), "ModalBottomSheet");
                    exportSheet.setSource(width, height, "svg");
                    dismiss();
                }
                else {
                    openPremiumPage();
                }
            }
        });

        mp4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelled = false;
                format = "mp4";
                if(PremiumChecker.isPremium(context)) {
                    highlightFormat(mp4Layout, mp4DoneIcon);
                    showExportSheet();
                    exportSheet.show(getActivity().getSupportFragmentManager(), "ModalBottomSheet");
                    exportSheet.setSource(width, height, "mp4");
                    dismiss();
                }
                else {
                    openPremiumPage();
                }
            }
        });

        gifLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelled = false;
                format = "gif";
                if(PremiumChecker.isPremium(context)) {
                    highlightFormat(gifLayout, gifDoneIcon);
                    showExportSheet();
                    exportSheet.show(getActivity().getSupportFragmentManager(), "ModalBottomSheet");
                    exportSheet.setSource(width, height, "gif");
                    dismiss();
                }
                else {
                    openPremiumPage();
                }
            }
        });

        // Re-marks a format stored by restoreState now that the views exist; with an empty format
        // no row is marked. For example, calling restoreState("gif", w, h) before the view is
        // built marks the GIF row.
        if (format != "" && format.equals("jpg")) {
            highlightFormat(jpgLayout, jpgDoneIcon);
        } else if (format != "" && format.equals("png")) {
            highlightFormat(pngLayout, pngDoneIcon);
        } else if (format != "" && format.equals("pdfstandard")) {
            highlightFormat(pdfStandardLayout, pdfStandardDoneIcon);
        } else if (format != "" && format.equals("pdfprint")) {
            highlightFormat(pdfPrintLayout, pdfPrintDoneIcon);
        } else if (format != "" && format.equals("svg")) {
            highlightFormat(svgLayout, svgDoneIcon);
        } else if (format != "" && format.equals("mp4")) {
            highlightFormat(mp4Layout, mp4DoneIcon);
        } else if (format != "" && format.equals("gif")) {
            highlightFormat(gifLayout, gifDoneIcon);
        }

        return view;
    }

    /**
     * The stored context is used for the premium checks.
     */
    public void setContext(Context applicationContext) {
            context = applicationContext;
    }


    /**
     * Clears every row's background and hides all seven done icons, then greys the given row and
     * shows its icon, so one row is marked at a time. It needs the views found in onCreateView.
     */
    public void highlightFormat(RelativeLayout layout, ImageView doneIconView) {
        jpgLayout.setBackgroundResource(0);
        pdfPrintLayout.setBackgroundResource(0);
        pdfStandardLayout.setBackgroundResource(0);
        pngLayout.setBackgroundResource(0);
        mp4Layout.setBackgroundResource(0);
        gifLayout.setBackgroundResource(0);
        svgLayout.setBackgroundResource(0);

        // INVISIBLE keeps each icon's space, so the rows do not shift when the mark moves.
        jpgDoneIcon.setVisibility(View.INVISIBLE);
        pngDoneIcon.setVisibility(View.INVISIBLE);
        pdfPrintDoneIcon.setVisibility(View.INVISIBLE);
        mp4DoneIcon.setVisibility(View.INVISIBLE);
        gifDoneIcon.setVisibility(View.INVISIBLE);
        svgDoneIcon.setVisibility(View.INVISIBLE);
        pdfStandardDoneIcon.setVisibility(View.INVISIBLE);

        layout.setBackgroundColor(getResources().getColor(ColorIds.graylight));
        doneIconView.setVisibility(View.VISIBLE);
    }

    public void setSize(int width, int height){
        this.width = width;
        this.height = height;
    }

    /**
     * Brings back an earlier choice; onCreateView marks the stored format when the view is built.
     */
    public void restoreState(String format, int width, int height){
        this.format = format;
        this.width = width;
        this.height = height;
    }

    /**
     * Reports the flag, then clears it to false, so a later dismissal of the same instance reports
     * not cancelled.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        viewModel.setCancelled(cancelled);
        cancelled = false;
    }

    @Override
    public int getTheme() {
        return StyleIds.NoBackgroundDialogTheme;
    }

}
