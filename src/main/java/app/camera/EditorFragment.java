/*
 * Edits one photo and exports the result. A GL view renders a chain of filter configs over the
 * decoded source, and a sticker overlay holds crowns, stickers and text on top. setSourceImage,
 * called from onViewCreated, decodes the image, sizes the canvas to its aspect ratio after layout
 * and resets the filters. Saving runs in two stages. onSaveClicked snapshots the overlay and
 * requests the filtered bitmap, whose callback composites stickers and watermark into
 * resultBitmapCache; the option picked in the save sheet then arrives through the shared
 * DownloadViewModel, and saveByType writes JPEG, PNG, PDF, printed PDF, SVG, GIF or MP4. Panel
 * visibility is shared state changed by tab clicks, sticker events, canvas touches and back
 * presses.
 */
package app.camera;

import Jni.FFmpegCmd;
import VideoHandle.OnEditorListener;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.FilterAdapter;
import base.ToolbarActivity;
import app.binding.EditFragmentBinding;
import download.DownloadViewModel;
import download.StyleCallbacks;
import filter.FilterItem;
import filter.FilterList;
import fonts.FontList;
import download.OutputOptions;
import app.drawable.ColorResources;
import app.drawable.IdResources;
import app.drawable.LayoutDimenResources;
import app.drawable.LayoutResources;
import app.drawable.StringIds;
import app.drawable.StyleIds;
import app.drawable.TransitionResources;
import app.download.sheet.DownloadOptionsSheet;
import app.download.sheet.SaveBottomSheet;
import app.textedit.TextToolsContract;
import app.textedit.TextToolsPresenter;
import app.util.Callback;
import utils.AppUtils;
import app.util.ImageShareHelper;
import premium.PremiumChecker;

import com.tom_roush.pdfbox.cos.COSDocument;
import com.tom_roush.pdfbox.cos.COSObject;
import com.tom_roush.pdfbox.cos.COSUpdateInfo;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import com.ZALVATO.WeddingFlowerCrownPhoto.StickerGallery.StickerGalleryActivity;
import com.ZALVATO.WeddingFlowerCrownPhoto.ui.MainActivity;
import com.ZALVATO.WeddingFlowerCrownPhoto.ui.ShareActivityNew;
import com.ZALVATO.WeddingFlowerCrownPhoto.ui.SubActivity;
import com.ZALVATO.WeddingFlowerCrownPhoto.utility.AutoResizeTextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.vashisthg.startpointseekbar.StartPointSeekBar;
import com.wang.avi.AVLoadingIndicatorView;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import com.xiaopo.flying.sticker.DrawableSticker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.wysaid.view.ImageGLSurfaceView;

public class EditorFragment extends Fragment
        implements TextToolsContract.TextToolsListener
{
      /**
       * Colour resource ids, turned into colours through ContextCompat where used: accentColor
       * tints the intensity bar thumb, and themeColor and greyDarkColor tint the toolbar in
       * setEditEnabled when editing is on or off.
       */
      private final int accentColor=ColorResources.colorAccent;
    private final int themeColor=ColorResources.themeColor;
    private final int greyDarkColor=ColorResources.grey_dark;

    /**
     * View binding inflated in onCreateView; the view fields below are copied from it there, so
     * none of them is set before that call.
     */
    EditFragmentBinding binding;
    View canvasFrame;
    ImageGLSurfaceView filterView;
    ImageView compareButton;
    /**
     * Intensity of the current filter; syncSeekBarRange sets its range from the filter's min, max
     * and default, and seekBarListener applies a new value only when a drag stops.
     */
    StartPointSeekBar intensitySeekBar;


    RelativeLayout adLayout;

    //bottom toolbar
    ImageView ivReset,ivResetAll,ivSave;

    //filter seek bars
    View seekBarsContainer;

    /**
     * Horizontal preset list backed by filterAdapter; the filter tab shows it only when the first
     * filter has presets and an image is loaded.
     */
    RecyclerView filterListView;

    //stickers
    AVLoadingIndicatorView loadingIndicator;
    /**
     * Overlay that holds drawable and text stickers; createBitmap snapshots it for export, and its
     * operation listener decides which bottom panel is shown.
     */
    StickerView stickerView;
    /**
     * Text typed in the editor panel; addingText decides whether Done turns it into a new sticker
     * or rewrites the selected one.
     */
    EditText textInput;

    /**
     * Opacity controls for drawable stickers; the seek bar's progress is copied from the selected
     * sticker's alpha, and user moves are written back to that sticker.
     */
    LinearLayout stickerOpacityPanel;
    SeekBar stickerOpacitySeekBar;

    RelativeLayout crownTab,stickerTab,addTextTab,filterTab;

      /**
       * Watermark views placed in the bottom-right corner of the canvas by layoutCanvas and
       * animated between image and text by animateWatermark.
       */
      RelativeLayout watermarkLayout;
      ImageView watermarkImage;
      AutoResizeTextView watermarkText;

      //text
      LinearLayout textToolsPanel;
      RelativeLayout textEditPanel;

    /**
     * Last export option delivered by the download view model; saveByType reads its file type and
     * the save methods read their sizes and flags from it.
     */
    private OutputOptions selectedItem;
    Bitmap watermarkBitmap;
    /**
     * Loaded in layoutCanvas when the watermark is on; animateWatermark retargets both sets
     * between the watermark image and the watermark text on each call.
     */
    private AnimatorSet hideAnimator,showAnimator;

    /**
     * Activity-scoped view model through which the chosen save option arrives; onCreateView
     * observes it.
     */
    private DownloadViewModel downloadViewModel;
    private DownloadOptionsSheet downloadOptionsSheet;
    private ProgressDialog progressDialog;
    private SaveBottomSheet modalSheet;
      StyleCallbacks styleCallbacks;

    /**
     * Reused buffer for the joined filter config, emptied at the start of each applyFilters call
     * rather than reallocated.
     */
    private StringBuilder          filterConfigBuilder;
    private boolean                surfaceReady;
    private Handler                uiHandler;
    /**
     * Size of the canvas frame after its first layout; it stays null until then, and while it is
     * null setSourceImage waits for layout instead of sizing the canvas at once.
     */
    private Point                  canvasSize;
    /**
     * stickerBitmap is the overlay snapshot taken in onSaveClicked; sourceBitmap is the decoded
     * photo that setSourceImage replaces and recycles.
     */
    private Bitmap                 stickerBitmap, sourceBitmap;
    private ImageShareHelper imageProcessor;
    /**
     * Filter that the intensity bar and the preset list act on; onCreate and the filter tab both
     * set it to filterItems[0].
     */
    private FilterItem             currentFilter;
    /**
     * The same array object that FilterList holds, so setConfig, reset and intensity changes made
     * here go into that shared array.
     */
    private FilterItem[]           filterItems;
    private FilterAdapter filterAdapter;
    private AppUtils keyboardHelper;
    /**
     * Four bottom tabs, filled in onCreateView in tab order. highlightTab walks both
     * arrays by the same index.
     */
    private ImageView[]            tabIcons  = new ImageView[4];
    private TextView[]             tabLabels = new TextView[4];
    /**
     * Image path read from the SELECTED_IMAGES argument in onCreate and loaded by setSourceImage
     * in onViewCreated.
     */
    private String selectedImagePath;

    /**
     * When true, layoutCanvas builds and animates the on-screen watermark and resultBitmapCallback
     * stamps it into the export; onCreateView and onResume after a crop set it to false.
     */
    boolean watermarkEnabled=false;
    /**
     * Records which watermark view was last animated in, so each animateWatermark call swaps in
     * the opposite direction.
     */
    private boolean watermarkTextShown=false;

    /**
     * Text tools presenter built in onViewCreated; its view goes into textToolsPanel, and it
     * reports choices back through the TextToolsListener methods of this fragment.
     */
    private TextToolsContract textTools=null;
    /**
     * True after the add-text tab or tvAddText, false after a double tap or onEditText;
     * applyTextInput reads it to choose between adding and editing.
     */
    private boolean         addingText;
    /**
     * Custom-view toast built once by setupToast and reused by showTooltip, which casts its view
     * to TextView and so needs setupToast to have run first.
     */
    private Toast           toast;

    /**
     * Wraps the drawable for a resource id in a sticker and adds it to the overlay;
     * onActivityResult uses it for crown and sticker picks from the gallery.
     */
    private void addDrawableSticker(int idRes) {
        Drawable drawable = ContextCompat.getDrawable(getActivity(), idRes);
        DrawableSticker drawableSticker = new DrawableSticker(drawable);
        stickerView.addSticker(drawableSticker);
    }

    /**
     * In edit mode (addingText false), the selected text sticker gets the trimmed text and is
     * refreshed. In add mode, a new text sticker is created.
     */
    private void applyTextInput() {
        if (!addingText) {
            Sticker currentSticker = stickerView.getCurrentSticker();
            if(textInput.getText().toString().isEmpty())
            {
                Toast.makeText(getActivity(),getActivity().getString(StringIds.empty_text_msg),Toast.LENGTH_SHORT).show();
            }
            else if (currentSticker != null && currentSticker instanceof TextSticker)
            {

                // The text is trimmed before use, so "  hi " becomes "hi"; resizeText refits it to
                // the sticker's box, and replace puts the changed sticker back into the overlay.
                String newText = textInput.getText().toString().trim();
                TextSticker textSticker = (TextSticker) currentSticker;
                textSticker.setText(newText);
                textSticker.resizeText();
                stickerView.replace(textSticker);
                stickerView.invalidate();
            }
        }
        else {
            // In add mode, text made only of spaces trims to an empty string, and addTextSticker
            // then shows its enter-some-text toast instead of adding a sticker.
            addTextSticker(textInput.getText().toString().trim());
        }
    }

    /**
     * Filtered image with the stickers and any watermark drawn in, filled asynchronously by
     * resultBitmapCallback after onSaveClicked; every save path reads it, and saveJpg and savePng
     * replace it with their scaled copy.
     */
    private Bitmap                 resultBitmapCache = null;
    private ImageGLSurfaceView.QueryResultBitmapCallback resultBitmapCallback    = new ImageGLSurfaceView.QueryResultBitmapCallback() {
        @Override
        public void get(Bitmap bitmap) {
            // Without an attached activity the result is dropped and resultBitmapCache keeps its
            // previous value.
            if (getActivity() == null)
                return;
            if (stickerBitmap != null) {
                // The sticker layer is stretched over the whole filtered bitmap, since srcRect
                // covers stickerBitmap and destRect covers the result. A 1082x1352 layer drawn onto
                // a 1500x1875 result scales by about 1.39 on each axis.
                Canvas canvas = new Canvas(bitmap);
                Rect srcRect = new Rect(0, 0, stickerBitmap.getWidth(), stickerBitmap.getHeight());
                Rect destRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(stickerBitmap, srcRect, destRect, null);
            }

            // The helper's return value, not the bitmap drawn on above, becomes the cached result.
            if(watermarkEnabled)
            {
                bitmap = ImageShareHelper.getInstance().addWatermark(getActivity(), bitmap,watermarkBitmap);
            }


            resultBitmapCache = bitmap;

        }
    };
    /**
     * Keeps the panels in step with the sticker layer. DrawableSticker stickers, built from drawables, show
     * the opacity menu; TextSticker stickers, built from text, show the text tools.
     */
    private StickerView.OnStickerOperationListener stickerListener = new StickerView.OnStickerOperationListener() {
        @Override
        public void onStickerDeleted(Sticker sticker) {
        }

        @Override
        public void onStickerFlipped(Sticker sticker) {
        }

        @Override
        public void onStickerAdded(Sticker sticker) {
            // A newly added drawable sticker copies its alpha into the opacity bar, so the bar
            // starts from that sticker's current value.
            if (sticker != null) {
                if (sticker instanceof DrawableSticker)
                    stickerOpacitySeekBar.setProgress(sticker.getAlpha());
            }

        }

        @Override
        public void onStickerTouchOutside() {
            // A tap on empty overlay space hides the selection frame and its corner icons.
            stickerView.setSelectionShown(false);
        }

        @Override
        public void onStickerTouchedDown(Sticker sticker) {

            // Touch-down on a text sticker reopens the text tools if they were closed and hides
            // the opacity bar; drawable stickers are handled only on click or at the end of a
            // drag.
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker != null && currentSticker instanceof TextSticker)
            {
                if(textToolsPanel.getVisibility()==View.GONE)
                {
                    textToolsPanel.setVisibility(View.VISIBLE);
                    stickerOpacityPanel.setVisibility(View.GONE);

                }
            }
        }

        @Override
        public void onStickerZoomFinished(Sticker sticker) {

        }

        @Override
        public void onStickerDragFinished(Sticker sticker) {
            // After a drag, a drawable sticker brings up the opacity bar set to its alpha and
            // hides the preset list and text tools; a dragged text sticker closes the text tools
            // instead.
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker != null && currentSticker instanceof DrawableSticker) {
                stickerOpacitySeekBar.setProgress(currentSticker.getAlpha());
                if(stickerOpacityPanel.getVisibility()==View.GONE)
                {
                    stickerOpacityPanel.setVisibility(View.VISIBLE);
                    filterListView.setVisibility(View.GONE);
                    textToolsPanel.setVisibility(View.GONE);
                }
            }
            else if (currentSticker != null && currentSticker instanceof TextSticker)
            {
                textToolsPanel.setVisibility(View.GONE);
            }
        }

        @Override
        public void onStickerClicked(Sticker sticker) {
            // A click shows the panel that matches the selected sticker's kind: the opacity bar
            // with its alpha for drawables, the text tools for text. Each also hides the other
            // panel.
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker != null && currentSticker instanceof DrawableSticker)
            {
                stickerOpacitySeekBar.setProgress(currentSticker.getAlpha());
                if(stickerOpacityPanel.getVisibility()==View.GONE)
                {
                    stickerOpacityPanel.setVisibility(View.VISIBLE);
                    filterListView.setVisibility(View.GONE);
                    textToolsPanel.setVisibility(View.GONE);
                }

            }
            else if (currentSticker != null && currentSticker instanceof TextSticker)
            {

                if(textToolsPanel.getVisibility()==View.GONE)
                {
                    textToolsPanel.setVisibility(View.VISIBLE);
                    stickerOpacityPanel.setVisibility(View.GONE);

                }

            }
        }

        @Override
        public void onStickerUpdated(Sticker sticker) {
        }

        @Override
        public void onStickerDoubleTapped(Sticker sticker) {
            // Opens the editor prefilled with the sticker's text, with the cursor at the end.
            // Setting addingText to false makes Done replace that text instead of adding a new
            // sticker.
            if(sticker!=null && sticker instanceof TextSticker)
            {
                addingText = false;
                String text = ((TextSticker) sticker).getText();
                textInput.setText(text);
                textInput.setSelection(text.length());
                showTextPanel(textEditPanel);
            }
        }
    };

    /**
     * Joins the config of every entry in filterItems into one space-separated string and renders
     * it. Configs "A", empty and "B" give "A B"; all-empty configs give "", the same config the
     * compare button uses to show the unfiltered image.
     */
    private void applyFilters() {
        if (filterConfigBuilder == null)
            filterConfigBuilder = new StringBuilder();
        else {
            filterConfigBuilder.delete(0, filterConfigBuilder.length());
        }

        for (FilterItem filter : filterItems) {
            String config = filter.getConfig();
            if (!TextUtils.isEmpty(config)) {
                filterConfigBuilder.append(config).append(" ");
            }
        }

        // Remove trailing space.
        if (filterConfigBuilder.length() > 0)
            filterConfigBuilder.deleteCharAt(filterConfigBuilder.length() - 1);
        filterView.setFilterWithConfig(String.valueOf(filterConfigBuilder));
        // Only the first filter's intensity is pushed, and only when it has presets, a non-empty
        // config and an intensity moved away from its default; otherwise no intensity call is
        // made.
        FilterItem filter = filterItems[0];
        if (filter.hasPresets && !TextUtils.isEmpty(filter.getConfig()) && filter.intensity != filter.defaultIntensity)
            filterView.setFilterIntensity(filter.intensity);
    }

    /**
     * Dispatches the chosen export by its file type string. Nothing runs until
     * resultBitmapCallback has filled resultBitmapCache and the overlay and spinner views exist.
     */
    private void saveByType() {
        OutputOptions selectedItem = this.selectedItem;
        if (resultBitmapCache != null && stickerView != null && loadingIndicator != null) {
            // The selection frame is hidden and the spinner shown before writing; the save paths
            // hide the spinner again through openShareScreen or their own error branches.
            stickerView.setSelectionShown(false);
            loadingIndicator.setVisibility(View.VISIBLE);
            if (selectedItem.getFileType().equals("mp4")) {
                saveMp4(selectedItem, resultBitmapCache);
            } else if (selectedItem.getFileType().equals("gif")) {
                saveGif(selectedItem);
            } else if (selectedItem.getFileType().equals("pdfstandard")) {
                savePdf(selectedItem);
            } else if (selectedItem.getFileType().equals("pdfprint")) {
                savePdfPrint();
            } else if (selectedItem.getFileType().equals("jpg")) {
                saveJpg(selectedItem);
            } else if (selectedItem.getFileType().equals("png")) {
                savePng(selectedItem);
            } else if (selectedItem.getFileType().equals("svg")) {
                saveSvg(selectedItem);
            }
        }
    }

    /**
     * Wait dialog that cannot be cancelled by the user; the save paths dismiss it, and
     * dismissProgress first checks that it exists and is showing.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getResources().getString(app.resource.ids.StringIds.please_wait));
        progressDialog.setCancelable(false);
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void initStyleCallbacks() {
        styleCallbacks = new StyleCallbacks() {


        };
    }

    /**
     * Clears the preset config of each filter that takes presets, then lets every filter reset
     * itself; callers run applyFilters afterwards so the rendered chain matches the cleared state.
     */
    private void resetFilters() {
        for (FilterItem item : filterItems) {
            if (item.hasPresets) item.setConfig("");
            item.reset();
        }
    }

    /**
     * Installs delete, flip and zoom handles at three corners of the selected sticker.
     */
    private void setupStickerIcons() {
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getActivity(), com.xiaopo.flying.sticker.R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent() {});

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getActivity(), com.xiaopo.flying.sticker.R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(getActivity(), com.xiaopo.flying.sticker.R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        stickerView.setIcons(Arrays.asList(deleteIcon, flipIcon, zoomIcon));
        // The delete icon's event is replaced after setIcons; the list holds the same icon object,
        // so this handler is the one that runs. On release it removes the selected sticker and
        // closes the panel that belongs to that sticker's kind.
        deleteIcon.setIconEvent(new StickerIconEvent() {
            @Override
            public void onActionDown(StickerView stickerView, MotionEvent event) {

            }

            @Override
            public void onActionUp(StickerView stickerView, MotionEvent event) {
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (currentSticker != null && currentSticker instanceof DrawableSticker) {
                    stickerView.remove(currentSticker);
                    stickerView.invalidate();
                    stickerOpacityPanel.setVisibility(View.GONE);
                }
                else if (currentSticker != null && currentSticker instanceof TextSticker) {
                    stickerView.remove(currentSticker);
                    stickerView.invalidate();
                    textToolsPanel.setVisibility(View.GONE);
                }

            }

            @Override
            public void onActionMove(StickerView stickerView, MotionEvent event) {

            }
        });

    }

    /**
     * Builds the toast used for toolbar tooltips, replacing the default toast view with a TextView
     * in the theme colour. The version split is needed because setTextAppearance(int) exists only
     * from Android M.
     */
    private void setupToast() {
        TextView toastView = new TextView(getActivity());
        toastView.setTextColor(ContextCompat.getColor(getActivity(), themeColor));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            toastView.setTextAppearance(StyleIds.textWhite12DP);
        else
            toastView.setTextAppearance(getActivity(), StyleIds.textWhite12DP);
        toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        toast.setView(toastView);
    }

    /**
     * Receives the option picked in the save sheet through DownloadViewModel and stores it. Only
     * the download action with one of the seven file types that saveByType handles starts a save;
     * a null option only clears selectedItem.
     */
    private void onItemSelected(OutputOptions item) {
        selectedItem = item;
        if (item != null && item.getAction().equals("download"))
            if (item.getFileType().equals("mp4") ||
                    item.getFileType().equals("jpg") ||
                    item.getFileType().equals("png") ||
                    item.getFileType().equals("gif") ||
                    item.getFileType().equals("pdfprint") ||
                    item.getFileType().equals("pdfstandard") ||
                    item.getFileType().equals("svg")

            ) saveByType();
    }

    /**
     * Banner created by loadAd; createExitDialog places it in the exit dialog's ad slot.
     */
    AdView adView;

    /**
     * Builds and loads a standard banner; onCreateView calls this only when a network is available
     * and the user is not premium.
     */
    private void loadAd() {
        adView = new AdView(getActivity());
        adView.setAdUnitId(getString(StringIds.add_id));
        adView.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * Ends every save. The UI part is posted with runOnUiThread so this method can be called from
     * any thread, including the FFmpeg callbacks; it hides the spinner and shows the watermark
     * again when the watermark is on.
     */
    private void openShareScreen(String imagePath, String type) {
        final Intent intent;
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                loadingIndicator.setVisibility(View.GONE);
                if (imagePath == null)
                    Toast.makeText(getActivity(), getString(StringIds.something_went_wrong), Toast.LENGTH_SHORT).show();
                    if(watermarkEnabled)
                    {
                        watermarkLayout.setVisibility(View.VISIBLE);
                    }

            }
        });
        // A null path means the export failed: it clears the indicator, tells the user, and no share
        // screen opens. The host activity must be a ToolbarActivity.
        if (imagePath != null) {
            imageProcessor.scanMedia(getActivity(), imagePath);
            intent = new Intent(getActivity(), ShareActivityNew.class);
            // The extras carry the saved file's path and a kind label; the callers pass JPG, PNG,
            // PDF, SVG, GIF or VIDEO.
            intent.putExtra("result_path", imagePath);
            intent.putExtra("type", type);
            startActivity(intent);
            ((ToolbarActivity) getActivity()).onResultSaved();
        }
    }

    /**
     * Starts a save. It returns at once when no image is loaded or when the spinner is visible,
     * which means a save is already running.
     */
    private void onSaveClicked() {

        if (sourceBitmap == null)
            return;

        if (loadingIndicator.getVisibility() == View.VISIBLE)
            return;


        // The overlay is snapshotted before the filtered result is requested, so
        // resultBitmapCallback already has the sticker layer to draw over it.
        stickerBitmap = stickerView.createBitmap();


        SaveBottomSheet bottomSheetFragment = (SaveBottomSheet) getActivity().getSupportFragmentManager().findFragmentByTag("ModalBottomSheetChild");
        // A visible save sheet found by its tag means a choice is already pending, so no second
        // sheet is opened and no second result is requested.
        if (!(bottomSheetFragment != null && bottomSheetFragment.isVisible() && bottomSheetFragment.isAdded())) {

            if (stickerBitmap != null) {
                int w = stickerBitmap.getWidth();
                int h = stickerBitmap.getHeight();
                // Odd sides are raised to the next even number before a filtered rescale: a
                // 1081x1351 snapshot becomes 1082x1352.
                if (w % 2 != 0)
                    w++;
                if (h % 2 != 0)
                    h++;
                Log.d("height:width", h + ":" + w);
                stickerBitmap = Bitmap.createScaledBitmap(stickerBitmap, w, h, true);
                // stickerBitmap must be captured and resized before this request, because
                // resultBitmapCallback draws it over the filtered result when the bitmap arrives. The
                // sheet opens without waiting for that, and saveByType does nothing until
                // resultBitmapCache is filled.
                filterView.getResultBitmap(resultBitmapCallback);
                modalSheet = new SaveBottomSheet();
                modalSheet.setContext(getActivity());
                modalSheet.show(getActivity().getSupportFragmentManager(), "ModalBottomSheetChild");
                // The sheet receives the even-rounded size of the snapshot.
                modalSheet.setSize(stickerBitmap.getWidth(), stickerBitmap.getHeight());

            }
        }
    }

    /**
     * Sends an already written PDF file to the system print service. onLayout reports one document
     * unless the job was cancelled, and onWrite copies the file's bytes into the descriptor the
     * print framework supplies.
     */
    private void printPdf(final File file) {
        PrintDocumentAdapter printAdapter = new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle bundle) {

                if (cancellationSignal.isCanceled()) {
                    layoutResultCallback.onLayoutCancelled();
                    return;
                }
                layoutResultCallback.onLayoutFinished(
                        new PrintDocumentInfo.Builder("print_doc.pdf")
                                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                                .build(), true);

            }

            @Override
            public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
                InputStream in = null;
                OutputStream os = null;
                try {
                    // The file is opened through a FileProvider content URI, so the authority
                    // built from the package name must match the provider declared for the app and
                    // the file must lie in one of its configured paths; otherwise the catch
                    // reports onWriteFailed.
                    Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileProvider", file);

                    in = getActivity().getContentResolver().openInputStream(uri);
                    os = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());

                    byte[] buffer = new byte[1024];
                    int count = 0;
                    // Copies in 1 KiB chunks until read stops returning bytes; a 3000-byte file
                    // takes reads of 1024, 1024 and 952 bytes.
                    while ((count = in.read(buffer)) > 0) {
                        os.write(buffer, 0, count);
                    }
                    // Success reports every page as written; the return still runs the finally
                    // block, which closes both streams.
                    writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                    return;
                } catch (FileNotFoundException e) {
                    writeResultCallback.onWriteFailed(e.toString());
                } catch (Exception e) {
                    writeResultCallback.onWriteFailed(e.toString());
                } finally {
                    try {
                        if (in != null) in.close();
                        if (os != null) os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // The job name is the app name followed by " Document"; the adapter above provides the
        // layout and the content.
        PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);
        printManager.print(getString(StringIds.app_name) + " Document", printAdapter, null);
    }

    /**
     * Hides every bottom panel and the text editor and clears the typed text;
     * toggleTextPanel(null) is called for its keyboard hiding.
     */
    private void closePanels() {
        toggleTextPanel(null);
        filterListView.setVisibility(View.GONE);
        textEditPanel.setVisibility(View.GONE);
        textInput.setText("");
        textToolsPanel.setVisibility(View.GONE);
        stickerOpacityPanel.setVisibility(View.GONE);
    }

    /**
     * Clears the overlay's current sticker, so the tool callbacks, which all act on
     * getCurrentSticker, find nothing selected.
     */
    private void clearStickerSelection() {
        if (stickerView != null) stickerView.setCurrentSticker(null);
    }

    /**
     * Returns every filter to its cleared state, then brings the UI in line: bar value, first
     * preset selected and scrolled into view, seek bars shown only if the current filter still has
     * a config, and the chain rendered again.
     */
    private void resetAll() {
        resetFilters();
        syncSeekBar();
        filterAdapter.select(0);
        filterListView.smoothScrollToPosition(0);
        setSeekBarsVisible(true);
        applyFilters();
    }

    /**
     * Writes the cached result as a JPEG, at the option's JPEG quality, into a folder under the
     * public Pictures directory, then opens the share screen, or reports failure through
     * openShareScreen(null, null).
     */
    private void saveJpg(OutputOptions selectedItem) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_PICTURES), "CrownPhoto");

        if (!folder.exists()) {
            folder.mkdir();
        }

        int width = 0;
        int height = 0;
        int sourceWidth = selectedItem.getWidth();
        int sourceHeight = selectedItem.getHeight();
        // A non-zero JPEG width that differs from the original selects the option's JPEG width and
        // height. Otherwise the original size is used; a JPEG width of 0 gives getWidth()
        // x getHeight().
        if (selectedItem.getJpgWidth() != 0 && selectedItem.getJpgWidth() != sourceWidth) {
            width = selectedItem.getJpgWidth();
            height = selectedItem.getJpgHeight();
        } else {
            width = sourceWidth;
            height = sourceHeight;
        }

        if (resultBitmapCache != null) {
            // The scaled copy replaces resultBitmapCache, so any later export in this session
            // starts from this size.
            resultBitmapCache = Bitmap.createScaledBitmap(resultBitmapCache, width, height, true);
            String fileName = "Image_" + System.currentTimeMillis() + ".jpg";

            File file = new File(folder, fileName);
            // The name uses the current time in milliseconds, so two saves in the same millisecond
            // would target the same file.
            try (FileOutputStream out = new FileOutputStream(file)) {
                resultBitmapCache.compress(Bitmap.CompressFormat.JPEG, selectedItem.getJpgQuality(), out);
                out.flush();
                out.close();
                openShareScreen(file.getPath(), "JPG");
            } catch (Exception e) {
                e.printStackTrace();
                openShareScreen(null, null);
            }
        }
    }

    /**
     * Renders the cached result onto one PDF page, writes it under the public Documents directory
     * and hands the file to printPdf; the spinner and dialog are cleared on both outcomes.
     */
    private void savePdfPrint() {
        dismissProgress();

        ImageShareHelper.prepareStorage(getActivity());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "CrownPhoto/PDF");
        if (!folder.exists() && !folder.mkdirs()) Log.d("", "Can't create directory to save image.");
        String fileName = "Pdf_" + System.currentTimeMillis() + ".pdf";
        String saveTo = folder.getPath() + File.separator + fileName;

        PdfDocument document = new PdfDocument();

        // PdfDocument sizes pages in PostScript points of 1/72 inch and the bitmap is drawn at one
        // pixel per point, so a 1500x1875 result gives a page of about 20.8 by 26 inches.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder
                (resultBitmapCache.getWidth(), resultBitmapCache.getHeight(), 0).create();

        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();
        Paint paintBackground = new Paint();
        // The white fill goes down first, so transparent areas of the result come out white on the
        // page.
        paintBackground.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paintBackground);
        canvas.drawBitmap(resultBitmapCache, 0, 0, null);
        document.finishPage(page);

        try {
            try (FileOutputStream out = new FileOutputStream(saveTo)) {
                document.writeTo(out);
            }

            printPdf(new File(saveTo));
            loadingIndicator.setVisibility(View.GONE);
            dismissProgress();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), getResources().getString(StringIds.something_went_wrong), Toast.LENGTH_LONG).show();
            loadingIndicator.setVisibility(View.GONE);
            dismissProgress();
        }
        // Runs after both the success branch and the IOException branch, so the document is closed
        // either way.
        document.close();
    }

    /**
     * Same flow as saveJpg with PNG output; the option's PNG width and height choose the size by
     * the same rule, and the compressed flag selects the quality value passed to compress.
     */
    private void savePng(OutputOptions selectedItem) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_PICTURES), "CrownPhoto");
        if (!folder.exists())
            folder.mkdir();

        int width = 0;
        int height = 0;
        int sourceWidth = selectedItem.getWidth();
        int sourceHeight = selectedItem.getHeight();
        if (selectedItem.getPngWidth() != 0 && selectedItem.getPngWidth() != sourceWidth) {
            width = selectedItem.getPngWidth();
            height = selectedItem.getPngHeight();
        } else {
            width = sourceWidth;
            height = sourceHeight;
        }

        if (resultBitmapCache != null) {
            resultBitmapCache = Bitmap.createScaledBitmap(resultBitmapCache, width, height, true);
            String fileName = "Image_" + System.currentTimeMillis() + ".png";

            File file = new File(folder, fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (selectedItem.isPngCompressed())
                    resultBitmapCache.compress(Bitmap.CompressFormat.PNG, 50, out);
                else
                    resultBitmapCache.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                openShareScreen(file.getPath(), "PNG");
            } catch (Exception e) {
                e.printStackTrace();
                openShareScreen(null, null);
            }
        }
    }

    /**
     * Embeds the whole result as one base64 <image> inside an SVG written to
     * Documents/CrownPhoto/SVG. isSvgTransparent (the SVG box) selects PNG bytes; otherwise JPEG at quality 100 is used.
     */
    private void saveSvg(OutputOptions selectedItem) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "CrownPhoto/SVG");
        if (!folder.exists() && !folder.mkdirs()) Log.d("", "Can't create directory to save image.");
        String fileName = "Svg_" + System.currentTimeMillis() + ".svg";
        String saveTo = folder.getPath() + File.separator + fileName;

        // A one-element array, because buildSvg takes a list of image strips; a single strip sits
        // at y 0 and fills the whole box.
        String[] data = new String[1];
        try {
            ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
            if (selectedItem.isSvgTransparent()) {
                resultBitmapCache.compress(Bitmap.CompressFormat.PNG, 100, bytesOut);
            } else {
                resultBitmapCache.compress(Bitmap.CompressFormat.JPEG, 100, bytesOut);
            }
            byte[] bytes = bytesOut.toByteArray();
            data[0] = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(getActivity(), getResources().getString(StringIds.something_went_wrong),
                    Toast.LENGTH_SHORT).show();
            loadingIndicator.setVisibility(View.GONE);
            return;
        }
        // The option's width and height set both the SVG box and the image size, so the embedded
        // bitmap is stretched to that box whatever its own pixel size.
        int width = selectedItem.getWidth();
        int height = selectedItem.getHeight();

        String svgString = buildSvg(data, width, height, width, height);
        saveTo = writeSvgFile(svgString, saveTo);
        // writeSvgFile has already shown its own toast when it returns "", so only the spinner is
        // left to hide here.
        if (saveTo.isEmpty()) loadingIndicator.setVisibility(View.GONE);
        else openShareScreen(saveTo, "SVG");
        progressDialog.dismiss();
    }

    private void savePdf(OutputOptions selectedItem) {
        File folder = null;

        // With the compressed option, the first copy goes to the app-specific documents folder.
        // rewritePdf then writes the final file to the public Documents/CrownPhoto/PDF
        // folder.
        if (selectedItem.isPdfCompressed()) {
            folder = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                    "CrownPhoto");
        } else {
            folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "CrownPhoto/PDF");
        }

        if (!folder.exists() && !folder.mkdirs()) Log.d("", "Can't create directory to save image.");
        String fileName = "Pdf_" + System.currentTimeMillis() + ".pdf";
        String saveTo = folder.getPath() + File.separator + fileName;

        // The page is sized to the cached result's pixels, and a white fill goes under the bitmap,
        // as in savePdfPrint.
        PdfDocument document = new PdfDocument();

        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder
                (resultBitmapCache.getWidth(), resultBitmapCache.getHeight(), 0).create();

        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paintBackground = new Paint();
        paintBackground.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paintBackground);
        canvas.drawBitmap(resultBitmapCache, 0, 0, null);
        document.finishPage(page);

        try {
            try (FileOutputStream out = new FileOutputStream(saveTo)) {
                document.writeTo(out);
            }

            if (selectedItem.isPdfCompressed()) {
                File publicFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "CrownPhoto/PDF");
                if (!publicFolder.exists()) {
                    publicFolder.mkdirs();
                }
                // A new timestamp names the public copy, so its name can differ from the first
                // file's name.
                String publicFileName = "Pdf_" + System.currentTimeMillis() + ".pdf";

                File file = new File(publicFolder, publicFileName);
                saveTo = rewritePdf(saveTo, file.getPath());
            }
            try {
                // rewritePdf returns an empty string when the copy fails; that is turned into null
                // here so openShareScreen reports the error instead of sharing.
                openShareScreen(saveTo.isEmpty() ? null : saveTo, "PDF");
            } catch (Exception e) {
                dismissProgress();
                e.printStackTrace();
            }

            dismissProgress();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
            loadingIndicator.setVisibility(View.GONE);


            dismissProgress();
        }
        document.close();
    }


    /**
     * Turns the editing toolbar on or off together with the seek bars. Reset-all, compare and save
     * are enabled or disabled, while reset is only tinted. Without an activity, the dark colour
     * parsed here becomes the tint.
     */
    private void setEditEnabled(boolean enable) {

        int color = Color.parseColor("#1E1D1E");
        if(getActivity()!=null)
        {
            if(enable)
            {
                color = ContextCompat.getColor(getActivity(),themeColor);
            }
            else  color = ContextCompat.getColor(getActivity(),greyDarkColor);

        }

        this.setSeekBarsVisible(enable);
        ivResetAll.setEnabled(enable);
        compareButton.setEnabled(enable);
        ivSave.setEnabled(enable);

        ivResetAll.setColorFilter(color);
        compareButton.setColorFilter(color);
        ivSave.setColorFilter(color);
        ivReset.setColorFilter(color);
    }

    /**
     * Moves the bar to the current filter's intensity without changing its range; syncSeekBarRange
     * sets both.
     */
    private void syncSeekBar() {
        intensitySeekBar.setProgress(currentFilter.intensity);
    }

    /**
     * Learns the canvas size from the view's first layout pass. The listener removes itself on its
     * first call, so it records canvasSize once, and later loads in setSourceImage size the canvas
     * directly. If the observer is not alive, no listener is added and canvasSize stays null.
     */
    private void waitForLayout(final View view) {
        if (view == null) return;
        final ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    canvasSize = new Point(view.getWidth(), view.getHeight());
                    layoutCanvas(view);
                }
            });
        }
    }

    /**
     * The bars are shown only when the caller asks to show them and the current filter has a
     * non-empty config; every other call hides them.
     */
    private void setSeekBarsVisible(boolean visible) {
        if (visible && !TextUtils.isEmpty(currentFilter.getConfig())) {
            // Without a loaded image the current visibility is left unchanged.
            if (sourceBitmap == null)
                return;
            seekBarsContainer.setVisibility(View.VISIBLE);
        } else {
            seekBarsContainer.setVisibility(View.GONE);
        }
    }

    private void onWatermarkClick()
    {

    }

    /**
     * Places the shared toast over the centre of the anchor. For an anchor at screen x 100 that is
     * 80 px wide, with a 120 px toast, x = 100 + 40 - 60 = 80; y is the anchor's top plus half its
     * height. Without an anchor the toast is centred.
     */
    private void showTooltip(View anchorView, String msg) {
        TextView toastText = (TextView) toast.getView();
        toastText.setText(msg);
        if (anchorView != null) {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int x = location[0] + (anchorView.getRight() - anchorView.getLeft()) / 2 -
                    toastText.getWidth() / 2;
            int y = location[1] + (anchorView.getBottom() - anchorView.getTop()) / 2;

            toast.setGravity(Gravity.TOP | Gravity.LEFT, x, y);
        } else {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    /**
     * Passing textEditPanel closes the editor and clears its text. Any other value, including null
     * from closePanels, only hides the keyboard and the list, and filterListView reopens the
     * list.
     */
    private void toggleTextPanel(View panel) {
        if (panel == this.textEditPanel) {
            this.textEditPanel.setVisibility(View.GONE);
            textInput.setText("");
            filterListView.setVisibility(View.GONE);
            keyboardHelper.hideKeyboard(getActivity(), textInput);
        } else {
            keyboardHelper.hideKeyboard(getActivity(), textInput);
            filterListView.setVisibility(View.GONE);
            if (panel == filterListView) {
                filterListView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only textEditPanel is handled: it opens the editor, hides the preset list and text tools and
     * focuses the input. Any other view passed in is ignored.
     */
    private void showTextPanel(View panel) {
        if (panel == this.textEditPanel) {
            this.textEditPanel.setVisibility(View.VISIBLE);
            filterListView.setVisibility(View.GONE);
            textToolsPanel.setVisibility(View.GONE);
            textInput.requestFocus();
        }
    }

    /**
     * Resizes the given view to the source image's aspect ratio inside canvasSize, so the GL view
     * and the overlay share the image's shape. sourceBitmap and canvasSize must both be set before
     * this is called.
     */
    private void layoutCanvas(View v) {
        Point imageSize = new Point(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        Point scaledSize = fitSize(imageSize, canvasSize);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = scaledSize.x;
        params.height = scaledSize.y;
        v.setLayoutParams(params);
        if (watermarkEnabled) {

            // The watermark bitmap is built for the fitted width. resultBitmapCallback later draws the
            // same bitmap into the saved result.
            watermarkBitmap = ImageShareHelper.getInstance().createWatermark(getActivity(), scaledSize.x, 1.0f);
            watermarkImage.setImageBitmap(watermarkBitmap);


            watermarkLayout.setVisibility(View.VISIBLE);

            // The watermark container is sized exactly to the watermark bitmap.
            FrameLayout.LayoutParams watermarkParams = new FrameLayout.LayoutParams(watermarkBitmap.getWidth(), watermarkBitmap.getHeight());

            watermarkLayout.setLayoutParams(watermarkParams);
            // The watermark sits in the bottom-right corner, inset by the dimen margin: on a
            // 1080x720 canvas with a 300x90 watermark and a 16 px margin it lands at x 764, y 614.
            watermarkLayout.setX(scaledSize.x - watermarkBitmap.getWidth() - getResources().getDimension(LayoutDimenResources.pir_watermark_margin));
            watermarkLayout.setY(scaledSize.y - watermarkBitmap.getHeight() - getResources().getDimension(LayoutDimenResources.pir_watermark_margin));
            watermarkText.setText(getResources().getString(StringIds.tap_to_remove));


            hideAnimator= (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), TransitionResources.out_animation);
            showAnimator= (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), TransitionResources.in_animation);




            // When the in animation ends, the next swap is posted one second later, so the image
            // and the text keep alternating, each swap starting a second after the previous one
            // finished.
            showAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animateWatermark();

                        }
                    },1000);

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // Starts the first swap; the listener above schedules every later one.
            animateWatermark();

        } else {
            watermarkLayout.clearAnimation();
            watermarkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called when the current filter or its preset changes, because the bar's range depends on the
     * filter.
     */
    private void syncSeekBarRange() {
        intensitySeekBar.setRange(currentFilter.minIntensity,currentFilter.maxIntensity,currentFilter.defaultIntensity);
        intensitySeekBar.setProgress(currentFilter.intensity);
    }

    /**
     * Builds a typeface from the sticker's current one in the chosen style; any style other than
     * italic or bold becomes normal. resizeText then refits the text, since a change of style can
     * change its width.
     */
    @Override
    public void onFontStyleChanged(TextToolsPresenter.FontStyle style)
    {
        Sticker currentSticker = stickerView.getCurrentSticker();
        if (currentSticker != null && currentSticker instanceof TextSticker)
        {
            if(style== TextToolsPresenter.FontStyle.ITALIC)
            {
                ((TextSticker) currentSticker).setTypeface(Typeface.create(((TextSticker) currentSticker).getTypeface(), Typeface.ITALIC));
            }else  if(style== TextToolsPresenter.FontStyle.BOLD)
            {
                ((TextSticker) currentSticker).setTypeface(Typeface.create(((TextSticker) currentSticker).getTypeface(), Typeface.BOLD));
            }
            else {

                ((TextSticker) currentSticker).setTypeface(Typeface.create(((TextSticker) currentSticker).getTypeface(), Typeface.NORMAL));
            }
            ((TextSticker) currentSticker).resizeText();
            stickerView.replace(currentSticker);
            stickerView.invalidate();

        }
    }


    /**
     * This and the other text-tool callbacks act only when a TextSticker is selected and do
     * nothing otherwise; replace puts the changed sticker back into the overlay.
     */
    @Override
    public void onShadowColorChanged(int color) {
        Sticker currentSticker = stickerView.getCurrentSticker();
        if (currentSticker != null && currentSticker instanceof TextSticker) {
            ((TextSticker) currentSticker).setShadowColor(color);
            stickerView.replace(currentSticker);

        }
    }

    @Override
    public void onTextureChanged(String textureResName) {
        Sticker currentSticker = stickerView.getCurrentSticker();
        if (currentSticker != null && currentSticker instanceof TextSticker) {
            // The name "-1" clears the texture by passing id 0. Other names are looked up as
            // drawable resources of this package; getIdentifier also returns 0 for a name it does
            // not find.
            if (!textureResName.equals("-1")) {
                int id = getResources().getIdentifier(textureResName, "drawable", getActivity().getPackageName());

                ((TextSticker) currentSticker).setTexture(getResources(), id);
            } else {
                ((TextSticker) currentSticker).setTexture(getResources(), 0);
            }
            stickerView.replace(currentSticker);

        }
    }

    /**
     * Handles the gallery results for the crown request (1925) and the sticker request (1922) sent
     * from onToolClick. The picked drawable's name comes back in the stickerName extra and is
     * resolved to a resource id here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 1922 || requestCode == 1925) && resultCode == Activity.RESULT_OK) {
            if(data!=null)
            {
                String stickerName = data.getStringExtra("stickerName");

                int id = getResources().getIdentifier(stickerName, "drawable", getActivity().getPackageName());
                addDrawableSticker(id);

            }
            else {
                Toast.makeText(getActivity(),getResources().getString(StringIds.something_went_wrong),Toast.LENGTH_SHORT).show();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Creates a square text box from the sticker_width dimen, shrunk to fit the overlay. With a
     * 600 px dimen on a 540x900 overlay the box is 540 minus the 5dp margin; on a 1080x500 overlay
     * it is 500 minus the margin. New text starts black and centred, in the first font of
     * FontList.
     */
    private void addTextSticker(String text)
    {

        if (!TextUtils.isEmpty(text))
        {
            float width= getActivity().getResources().getDimension(com.xiaopo.flying.sticker.R.dimen.sticker_width);
            if(stickerView.getWidth()<width)
            {
                width= stickerView.getWidth()- getActivity().getResources().getDimension(LayoutDimenResources.margin5dp);
            }
            else if(stickerView.getHeight()<width)
            {
                width= stickerView.getHeight()- getActivity().getResources().getDimension(LayoutDimenResources.margin5dp);
            }

            TextSticker textSticker = new TextSticker(getActivity());
            textSticker.setWidth(width);
            textSticker.setHeight(width);
            textSticker.setText(text);
            textSticker.setTextColor(Color.BLACK);
            textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            textSticker.resizeText();
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),FontList.FONT_PATHS.get(0));
            textSticker.setTypeface(typeface);
            stickerView.addSticker(textSticker);
            stickerView.invalidate();
        }
        else
            {
            Toast.makeText(getActivity(),getActivity().getString(StringIds.enter_some_text), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The progress is cast to int, so 127.9 becomes 127 before it is set as the text sticker's
     * alpha.
     */
    @Override
    public void onOpacityChanged(double progress) {
        Log.e("text", " opacity "+progress);
        Sticker currentSticker = stickerView.getCurrentSticker();
        if (currentSticker != null && currentSticker instanceof TextSticker) {
            ((TextSticker) currentSticker).setAlpha((int)progress);
            stickerView.replace(currentSticker);

        }
    }

    /**
     * Does what a double tap on a text sticker does: fills the editor with the sticker's text,
     * puts the cursor at the end and switches to edit mode.
     */
    @Override
    public void onEditText()
    {
        Sticker currentSticker = stickerView.getCurrentSticker();
        if (currentSticker != null && currentSticker instanceof TextSticker)
        {
            addingText = false;
            String text = ((TextSticker) currentSticker).getText();
            textInput.setText(text);
            textInput.setSelection(text.length());
            showTextPanel(textEditPanel);
        }
    }

    @Override
    public void onAlignmentChanged(TextToolsPresenter.Alignment alignment)
    {

        Log.e("text"," alignment"+alignment);

        Sticker currentSticker = stickerView.getCurrentSticker();

        if (currentSticker != null && currentSticker instanceof TextSticker)
        {
            // RIGHT maps to ALIGN_OPPOSITE and CENTER to ALIGN_CENTER; any other value gives
            // ALIGN_NORMAL. resizeText then refits the text to its box.
            if(alignment== TextToolsPresenter.Alignment.RIGHT)
            {
                ((TextSticker) currentSticker).setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
            }
            else if(alignment== TextToolsPresenter.Alignment.CENTER)
            {
                ((TextSticker) currentSticker).setTextAlign(Layout.Alignment.ALIGN_CENTER);
            }
            else  ((TextSticker) currentSticker).setTextAlign(Layout.Alignment.ALIGN_NORMAL);
            ((TextSticker) currentSticker).resizeText();
            stickerView.replace(currentSticker);
            stickerView.invalidate();

        }
    }
    /**
     * Only the end of a drag is acted on. A changed value is stored in the current filter and the
     * whole chain is rendered again; an unchanged value skips the render.
     */
    private StartPointSeekBar.OnSeekBarChangeListener seekBarListener = new StartPointSeekBar.OnSeekBarChangeListener() {
        @Override
        public void onOnSeekBarValueChange(StartPointSeekBar bar, float value) {

        }

        @Override
        public void onStopTrackingTouch(StartPointSeekBar seekBar, float progress) {
            if (seekBar == intensitySeekBar && currentFilter.intensity != progress) {
                currentFilter.intensity = progress;
                applyFilters();
            }
        }
    };

    /**
     * Builds an SVG whose width, height and viewBox are viewBoxWidth x viewBoxHeight. Each base64
     * string becomes one <image> that is imageWidth wide and imageHeight tall, stacked downwards at
     * y = i * imageHeight. Three strings with imageHeight 500 sit at y 0, 500 and 1000.
     */
    public String buildSvg(String[] base64Arr, int viewBoxWidth, int viewBoxHeight, int imageWidth, int imageHeight) {
        // Width, height and viewBox use the same numbers, so one SVG unit equals one output pixel.
        String header = "<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" " +
                "width=\"" + viewBoxWidth + "\" " +
                "height=\"" + viewBoxHeight + "\" " +
                "viewBox=\"0 0 " + viewBoxWidth + " " + viewBoxHeight + "\">";
        StringBuilder svgStringBuilder = new StringBuilder();
        svgStringBuilder.append(
                header);
        for (int i = 0; i < base64Arr.length; i++) {
            svgStringBuilder.append(
                    "<image x=\"0\" y=\"" + (i * imageHeight) + "\" " +
                            "width=\"" + imageWidth + "\" height=\"" + imageHeight + "\" " +
                            // JPEG data (FF D8 FF) starts with "/9j/" in base64.
                            "xlink:href=\"data:image/" + (base64Arr[i].startsWith("/9j/") ? "jpeg" : "png") + ";base64," + base64Arr[i] + "\"/>");
        }
        svgStringBuilder.append("</svg>");
        return svgStringBuilder.toString();
    }

    /**
     * Sets up the shared helpers and the first filter and reads the image path; getArguments is
     * dereferenced without a check, so the fragment must be created with an arguments bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        imageProcessor = ImageShareHelper.getInstance();
        // currentFilter and filterItems[0] are the same object, so changes made through either
        // name are shared.
        currentFilter = (filterItems = FilterList.FILTER_ITEMS)[0];
        uiHandler = new Handler();
        keyboardHelper = AppUtils.getInstance();
        selectedImagePath = this.getArguments().getString("SELECTED_IMAGES");


    }

    /**
     * Shows the host's ad container, binds the views, sends clicks to onToolClick and long clicks
     * to onToolLongClick, and subscribes to the save sheet's choice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateAdVisibility(true);
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).setAdContainerVisible(true);

        }
        binding = EditFragmentBinding.inflate(inflater, container, false);

        canvasFrame = binding.flMain;
        filterView = binding.ivMain;
        compareButton = binding.ivCompare;
        intensitySeekBar = binding.sbValue;
        ivReset = binding.ivReset;
        ivResetAll = binding.ivResetAll;
        ivSave = binding.ivSave;
        seekBarsContainer = binding.seekBarsCont;
        filterListView = binding.rvFilters;
        loadingIndicator = binding.progressBar;
        stickerView = binding.stickerView;
        textInput = binding.textSelected;
        stickerOpacityPanel = binding.llayoutStickersOpacity;
        stickerOpacitySeekBar = binding.alphaSeekBar;
        crownTab = binding.mCrown;
        stickerTab = binding.mAddSticker;
        addTextTab = binding.mAddText;
        filterTab = binding.mFilter;
        watermarkLayout = binding.watermarkRel;
        watermarkImage = binding.watermarkImage;
        watermarkText = binding.watermarkText;
        textToolsPanel = binding.llayoutTextEditBottomOptions;
        textEditPanel = binding.textAddMainLayout;
        binding.ivBack.setOnClickListener(this::onToolClick);
        ivReset.setOnClickListener(this::onToolClick);
        ivResetAll.setOnClickListener(this::onToolClick);
        ivSave.setOnClickListener(this::onToolClick);
        binding.tvAddText.setOnClickListener(this::onToolClick);
        binding.tvFont.setOnClickListener(this::onToolClick);
        binding.tvColors.setOnClickListener(this::onToolClick);

        binding.done.setOnClickListener(this::onToolClick);
        binding.cancel.setOnClickListener(this::onToolClick);
        watermarkLayout.setOnClickListener(this::onToolClick);
        crownTab.setOnClickListener(this::onToolClick);
        stickerTab.setOnClickListener(this::onToolClick);
        addTextTab.setOnClickListener(this::onToolClick);
        filterTab.setOnClickListener(this::onToolClick);
      ivReset.setOnLongClickListener(this::onToolLongClick);
        ivResetAll.setOnLongClickListener(this::onToolLongClick);
        ivSave.setOnLongClickListener(this::onToolLongClick);

        if (AppUtils.getInstance().isNetworkAvailable(getActivity()) && !PremiumChecker.isPremium(getActivity())) {


            loadAd();
        }




        // Once the GL surface exists, the display mode is set and the current source bitmap is
        // handed to it.
        filterView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
            @Override
            public void surfaceCreated() {
                surfaceReady = true;
                filterView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FILL);
                filterView.setImageBitmap(sourceBitmap);

            }
        });
        tabIcons[0] = binding.img1;
        tabIcons[1] = binding.img2;
        tabIcons[2] = binding.img3;
        tabIcons[3] = binding.img4;

        tabLabels[0] = binding.txt1;
        tabLabels[1] = binding.txt2;
        tabLabels[2] = binding.txt3;
        tabLabels[3] = binding.txt4;


        highlightTab(0);

        watermarkEnabled= false;
        try {
            watermarkLayout.clearAnimation();
            watermarkLayout.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
        // A touch on the canvas frame closes the first open panel, deselects the sticker and
        // removes the tab highlight; returning false leaves the touch to normal handling.
        binding.flMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (filterListView.getVisibility() == View.VISIBLE) {
                    filterListView.setVisibility(View.GONE);
                } else if (stickerOpacityPanel.getVisibility() == View.VISIBLE) {
                    stickerOpacityPanel.setVisibility(View.GONE);
                } else if (textToolsPanel.getVisibility() == View.VISIBLE) {
                    textToolsPanel.setVisibility(View.GONE);

                }
                clearStickerSelection();
                highlightTab(0);
                return false;
            }
        });




        initStyleCallbacks();

        downloadOptionsSheet = new DownloadOptionsSheet();
        downloadOptionsSheet.setContext(getActivity());

        initProgressDialog();
        // The view model is scoped to the activity, so other fragments of the same activity share
        // it; observing with the view lifecycle owner stops delivery when this view is destroyed.
        downloadViewModel = new ViewModelProvider(requireActivity()).get(DownloadViewModel.class);
        downloadViewModel.getSelectedOption().observe(getViewLifecycleOwner(), option -> {
            onItemSelected(option);
        });

        return binding.getRoot();
    }

    /**
     * Clears the host's crop flag and frees the cached export bitmap before the fragment goes
     * away.
     */
    @Override
    public void onDestroy() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setHasCropped(false);
        }

        if (resultBitmapCache != null) {
            resultBitmapCache.recycle();
            resultBitmapCache = null;
        }
        super.onDestroy();


    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    /**
     * Coming back from a crop turns the watermark off; premium users get the host's ad container
     * hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity && ((MainActivity) getActivity()).isCropped()) {
            watermarkLayout.clearAnimation();
            watermarkLayout.setVisibility(View.GONE);
            watermarkEnabled = false;
        }
        if (PremiumChecker.isPremium(getActivity())) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).updateAdVisibility(false);
            } else if (getActivity() instanceof SubActivity) {
                ((SubActivity) getActivity()).setAdContainerVisible(false);
            }
        }
    }

    /**
     * Back closes one panel at a time, in the order preset list, opacity bar, text tools, text
     * editor, clearing the selection and tab highlight along the way; with no panel open it asks
     * whether to leave.
     */
    public void onBackPressed() {
        if (filterListView.getVisibility() == View.VISIBLE) {
            filterListView.setVisibility(View.GONE);
            highlightTab(0);

        } else if (stickerOpacityPanel.getVisibility() == View.VISIBLE) {
            clearStickerSelection();
            highlightTab(0);
            stickerOpacityPanel.setVisibility(View.GONE);

        } else if (textToolsPanel.getVisibility() == View.VISIBLE) {
            clearStickerSelection();
            highlightTab(0);
            textToolsPanel.setVisibility(View.GONE);

        } else if (textEditPanel.getVisibility() == View.VISIBLE) {
            clearStickerSelection();
            highlightTab(0);
            textEditPanel.setVisibility(View.GONE);

        } else {
            // The exit dialog is built once and reused: when it is null it is built and shown,
            // when it is showing the call returns, and when it is hidden it is shown again.
            if (exitDialog == null || exitDialog.isShowing()) {
                if (exitDialog != null) {
                    return;
                }
                createExitDialog();
            }
            exitDialog.show();


        }

    }

    AlertDialog exitDialog = null;

    /**
     * Builds the exit confirmation, which the user cannot cancel; Yes pops this fragment off the
     * back stack and cancel only closes the dialog.
     */
    public void createExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);

        View view = View.inflate(getActivity(), LayoutResources.dialogexit, null);
        builder.setView(view);

        CardView nativeAdCard = view.findViewById(IdResources.lay_Native);
        RelativeLayout yes = view.findViewById(IdResources.yes);
        RelativeLayout cancel = view.findViewById(IdResources.cancel);
        adLayout = view.findViewById(IdResources.adlayout);

        if (AppUtils.getInstance().isNetworkAvailable(getActivity()) && !PremiumChecker.isPremium(getActivity())) {
            nativeAdCard.setVisibility(View.VISIBLE);
            // The slot is emptied before the banner is added, so reopening the dialog does not
            // stack a second copy.
            adLayout.removeAllViews();
            if (adView != null) {
                adLayout.addView(adView);
            }

        } else nativeAdCard.setVisibility(View.GONE);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });


        exitDialog = builder.create();
        // A transparent window background lets the inflated layout's own shape show.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onBgColorChanged(int color) {
        Sticker currentSticker = stickerView.getCurrentSticker();
        if (currentSticker != null && currentSticker instanceof TextSticker) {
            ((TextSticker) currentSticker).setBackgroundColor(color);
            stickerView.replace(currentSticker);
          }
    }


    @Override
        public void onTextColorChanged(int color)
        {
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker != null && currentSticker instanceof TextSticker) {
                ((TextSticker) currentSticker).setTextColor(color);
                stickerView.replace(currentSticker);

            }
        }


    @Override
    public void onFontChanged(String font)
    {
        Sticker currentSticker = stickerView.getCurrentSticker();
        if (currentSticker != null && currentSticker instanceof TextSticker)
        {

            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),font);
            ((TextSticker) currentSticker).setTypeface(typeface);
            stickerView.replace(currentSticker);

        }
    }

    /**
     * Routes every toolbar, tab and text-editor click by view id; each tab first closes the open
     * panels and highlights its own icon.
     */
    void onToolClick(View view) {
        int id = view.getId();
        Intent intent;
        // The crown and sticker tabs open the sticker gallery with a Type extra; request codes
        // 1925 and 1922 are the ones onActivityResult accepts.
        if (id == IdResources.mCrown) {
            closePanels();
            setSeekBarsVisible(false);
            highlightTab(IdResources.img1_);
            stickerOpacityPanel.setVisibility(View.GONE);
            textToolsPanel.setVisibility(View.GONE);
            intent = new Intent(getActivity(), StickerGalleryActivity.class);
            intent.putExtra("Type", "CROWN");
            startActivityForResult(intent, 1925);
        }

        else if (id == IdResources.mAddSticker) {

            closePanels();
            setSeekBarsVisible(false);
            highlightTab(IdResources.img2_);
            stickerOpacityPanel.setVisibility(View.GONE);
            textToolsPanel.setVisibility(View.GONE);
            intent = new Intent(getActivity(), StickerGalleryActivity.class);
            intent.putExtra("Type", "STICKER");
            startActivityForResult(intent, 1922);
        }
        else if (id == IdResources.mAddText)
        {
            closePanels();
            setSeekBarsVisible(false);
            highlightTab(IdResources.img3_);

            textEditPanel.setVisibility(View.VISIBLE);

            textInput.requestFocus();
            // With addingText true, Done creates a new text sticker instead of editing the selected
            // one.
            addingText = true;
            textInput.setText("");
            AppUtils.getInstance().showKeyboard(getActivity(), textInput);

        }
        else if (id == IdResources.mFilter) {
            closePanels();
            stickerOpacityPanel.setVisibility(View.GONE);
            textToolsPanel.setVisibility(View.GONE);
            highlightTab(IdResources.img4_);
            // The filter tab always works on the first filter; the preset list shows only when
            // that filter has presets and an image is loaded.
            currentFilter = filterItems[0];
            syncSeekBarRange();
            if (currentFilter.hasPresets) {
                if (sourceBitmap != null)
                    filterListView.setVisibility(View.VISIBLE);
            } else {
                filterListView.setVisibility(View.GONE);
            }
            setSeekBarsVisible(true);


        } else if (id == IdResources.ivBack) {

            onBackPressed();
        } else if (id == IdResources.ivReset) {
            // Reset affects only the current filter, unlike resetAll.
            currentFilter.reset();
            syncSeekBar();
            applyFilters();
        } else if (id == IdResources.ivResetAll) {
            resetAll();

        } else if (id == IdResources.ivSave) {

            onSaveClicked();
        }

        else if (id == IdResources.watermark_rel){
            onWatermarkClick();
        }

        else if (id == IdResources.tvAddText){
            // Passing textInput makes toggleTextPanel treat it like any view other than the
            // editor, so it only hides the keyboard and the preset list.
            addingText = true;
            textInput.setText("");
            toggleTextPanel(textInput);
        }

        else if (id == IdResources.tvFont)
        {

        }
        else if (id == IdResources.tvColors)
        {

        }
        else if (id == IdResources.done){
            // Done checks the raw text is non-empty before applyTextInput and then closes the
            // editor and clears the box; cancel only closes it.
            if(textInput.getText().toString().isEmpty())
            {
                Toast.makeText(getActivity(),getActivity().getString(StringIds.enter_some_text),Toast.LENGTH_SHORT).show();
            }
            else {
                applyTextInput();
                toggleTextPanel(textEditPanel);
            }
        }
        else if (id == IdResources.cancel){
            toggleTextPanel(textEditPanel);
        }
    }

    /**
     * Shows a tooltip naming reset, reset-all or save; returning false leaves the long click
     * unconsumed.
     */
    boolean onToolLongClick(View view) {
        int id = view.getId();
        int textId;
        if (id == IdResources.ivReset) {
            textId = StringIds.reset;
        } else if (id == IdResources.ivResetAll) {
            textId = StringIds.resetAll;
        } else if (id == IdResources.ivSave) {
            textId = StringIds.save;
        } else
            return false;

        showTooltip(view, getString(textId));

        return false;
    }

    /**
     * Exports the cached result as a GIF through FFmpeg. The bitmap is scaled to the GIF size,
     * chosen by the same rule as the JPEG size, written to a temp image, and converted into a file
     * under the public Documents directory.
     */
    public void saveGif(OutputOptions selectedItem) {


        // Math.round(0.5f) is 1, so the body runs on every call.
        int frameRate = Math.round(0.5f);
        if (frameRate > 0) {
            int width = 0;
            int height = 0;
            int sourceWidth = selectedItem.getWidth();
            int sourceHeight = selectedItem.getHeight();
            if (selectedItem.getGifWidth() != 0 && selectedItem.getGifWidth() != sourceWidth) {
                width = selectedItem.getGifWidth();
                height = selectedItem.getGifHeight();
            } else {
                width = sourceWidth;
                height = sourceHeight;
            }

            Bitmap scaled = Bitmap.createScaledBitmap(resultBitmapCache, width, height, true);
            final String inputImagePath = ImageShareHelper.saveTempImage(getActivity(), scaled);
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "CrownPhoto/GIF");
            if (!folder.exists() && !folder.mkdirs())
                Log.d("", "Can't create directory to save image.");
            String fileName = "Gif_" + System.currentTimeMillis() + ".gif";
            final String outputPath = folder.getPath() + File.separator + fileName;

            // The command is built from the temp image, the output path and the chosen size.
            String[] command = AppUtils.buildGifCommand(inputImagePath, outputPath, 2, width, height);
            // Success shares the GIF; failure goes through openShareScreen(null, null), which
            // hides the spinner and shows the error toast.
            FFmpegCmd.exec(command, 2000000L, new OnEditorListener() {
                @Override
                public void onSuccess() {
                    try {
                        openShareScreen(outputPath, "GIF");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onProgress(float progress) {

                }

                @Override
                public void onFailure() {
                    openShareScreen(null, null);
                }


            });
        }
    }

    /**
     * Turns the cached result into an MP4 under the public Movies directory: it scales to the
     * video size or the source size, raises both sides to even numbers, writes a temp image and
     * runs the FFmpeg video command on it.
     */
    public void saveMp4(OutputOptions options, Bitmap bitmap) {

        int width = options.getVideoWidth();
        int height = options.getVideoHeight();
        int sourceWidth = options.getWidth();
        int sourceHeight = options.getHeight();
        if (options.getVideoWidth() != 0 && options.getVideoWidth() != sourceWidth) {
            width = options.getVideoWidth();
            height = options.getVideoHeight();
        } else {
            width = sourceWidth;
            height = sourceHeight;
        }

        // Odd sides are raised to even, as in onSaveClicked: 1081x1351 becomes 1082x1352.
        if (width % 2 != 0)
            width++;
        if (height % 2 != 0)
            height++;

        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        final String inputImagePath = ImageShareHelper.saveTempImage(getActivity(), scaled);

        // The scaled copy is recycled once the temp image has been written; the bitmap passed in
        // is the cached result, which later exports still use.
        if (scaled != bitmap && !scaled.isRecycled()) {
            scaled.recycle();
        }

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_MOVIES), "/CrownPhoto");
        if (!folder.exists()) {
            folder.mkdir();
        }
        String fileName = "Video_" + System.currentTimeMillis() + ".mp4";

        File file = new File(folder, fileName);

        // Success shares the file as VIDEO; failure logs and reports through openShareScreen(null,
        // null).
        final String[] command = AppUtils.buildVideoCommand(inputImagePath, file.getPath(), 1.0f);
        FFmpegCmd.exec(command, 2000000L, new OnEditorListener() {
            @Override
            public void onSuccess() {
                try {
                    openShareScreen(file.getPath(), "VIDEO");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onFailure() {
                Log.e("process1", "fail");
                openShareScreen(null, null);
            }


        });

    }

    /**
     * Highlights in colorAccent the bottom tab whose icon view id equals id, and draws the others
     * in themeColor. An id of 0 matches no icon, so every tab is drawn unselected. tabIcons and
     * tabLabels must be filled before this is called.
     */
    public void highlightTab(int id) {
        for (int i = 0; i < tabIcons.length; i++) {
            if (tabIcons[i].getId() == id) {
                tabIcons[i].setColorFilter(getResources().getColor(ColorResources.colorAccent));
                tabLabels[i].setTextColor(ContextCompat.getColor(getActivity(),ColorResources.colorAccent));
            } else {
                tabIcons[i].setColorFilter(getResources().getColor(ColorResources.themeColor));
                tabLabels[i].setTextColor(ContextCompat.getColor(getActivity(),ColorResources.themeColor));

            }
        }
    }

    public String writeSvgFile(String svgString, String saveTo) {
        try {

            try (FileOutputStream fos = new FileOutputStream(saveTo)) {
                // getBytes uses the platform default charset; the SVG text built here is ASCII,
                // because base64 and the markup are ASCII.
                fos.write(svgString.getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure it dismisses the dialog, shows a toast and returns an empty string, which
            // saveSvg treats as a failed write.
            progressDialog.dismiss();
            Toast.makeText(getActivity(), getResources().getString(StringIds.something_went_wrong),
                    Toast.LENGTH_SHORT).show();

            saveTo = "";
        }
        return saveTo;
    }

    /**
     * Loads a new source image and recycles the previous bitmap first. Canvas sizing waits for the
     * first layout when canvasSize is unknown and happens at once after that. Filters are reset,
     * and the toolbar is enabled 3000 ms later.
     */
    public void setSourceImage(String imagePath) {

        if (sourceBitmap != null && !sourceBitmap.isRecycled())
            sourceBitmap.recycle();
        // The decode is requested with 1500 and 1500 as its two limits.
        sourceBitmap = imageProcessor.decodeBitmap(imagePath, 1500, 1500);

        if (canvasSize == null)
            waitForLayout(canvasFrame);
        else
            layoutCanvas(canvasFrame);
        resetAll();
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setEditEnabled(true);
            }
        }, 3000);


    }

    /**
     * Finishes setup once the view exists: text tools, sticker handles, compare button, preset
     * list, image load, seek bars and touch handlers, in that order.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is built with this fragment as its listener, so font, colour, alignment
        // and other choices come back through the TextToolsListener methods.
        textTools = TextToolsPresenter.builder(getActivity(),this).setDefaultFont("abcdef.otf").build();
        textTools.setupPickers();
        setupStickerIcons();

        surfaceReady = false;

        // Holding the compare button hides the stickers and renders an empty config; releasing
        // shows the overlay again and re-applies the full chain. Returning true keeps the rest of
        // the gesture coming to this listener.
        compareButton.setOnTouchListener(new View.OnTouchListener() {
                /**
                 * Called when a touch event is dispatched to a view. This allows listeners to
                 * get a chance to respond before the target view.
                 *
                 * @param v     The view the touch event has been dispatched to.
                 * @param event The MotionEvent object containing full information about
                 *              the event.
                 * @return True if the listener has consumed the event, false otherwise.
                 */
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // ON CLICK
                        stickerView.setVisibility(View.VISIBLE);
                        compareButton.setActivated(false);
                        applyFilters();
                    } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // ON PRESS
                        stickerView.setVisibility(View.GONE);
                        compareButton.setActivated(true);
                        filterView.setFilterWithConfig("");

                    }
                    return true;
                }
            }
        );

        filterListView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL,
                false));

        // The adapter is created only once per fragment object and reused when the view is created
        // again.
        if (filterAdapter == null) {
            filterAdapter = new FilterAdapter(getActivity(), loadingIndicator, FilterList.FILTER_PRESETS,
                    new Callback() {
                        @Override
                        public void onResult(Object result) {
                            FilterItem preset = (FilterItem) result;
                            // The chosen preset's config and id are copied into the current
                            // filter, which is then reset. syncSeekBarRange updates the bar before
                            // applyFilters renders.
                            currentFilter.setConfig(preset.getConfig());
                            currentFilter.presetId = preset.presetId;
                            currentFilter.reset();
                            syncSeekBarRange();
                            applyFilters();
                            setSeekBarsVisible(true);


                        }
                    });
            filterAdapter.selectable = true;
        }
        filterListView.setAdapter(filterAdapter);
        // The image is loaded only after the adapter exists, because resetAll calls
        // filterAdapter.select(0).
        setSourceImage(selectedImagePath);
        OverScrollDecoratorHelper.setUpOverScroll(filterListView, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        intensitySeekBar.setOnSeekBarChangeListener(seekBarListener);
        intensitySeekBar.setThumbColor(ContextCompat.getColor(getActivity(), accentColor));

        // The presenter's view is added only when the panel has no children yet.
        if(textToolsPanel.getChildCount()==0)
        {
            textToolsPanel.addView( textTools.getView());
        }

        // Editing stays disabled until an image has decoded; setSourceImage also enables it after
        // its delay.
        if (sourceBitmap == null)
            setEditEnabled(false);
        else
            setEditEnabled(true);

        setupToast();
        stickerView.setOnStickerOperationListener(stickerListener);
        // Only user moves change the alpha, so setProgress calls from the sticker listener do not
        // write back to the sticker.
        stickerOpacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    if (stickerView.getCurrentSticker() instanceof DrawableSticker) {
                        ((DrawableSticker) stickerView.getCurrentSticker()).setAlpha(progress);
                        stickerView.invalidate();
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // A touch on the GL view closes the first open panel; both branches return false, so the
        // touch is never consumed here.
        filterView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (filterListView.getVisibility() == View.VISIBLE) {
                    filterListView.setVisibility(View.GONE);
                } else if (stickerOpacityPanel.getVisibility() == View.VISIBLE) {
                    stickerOpacityPanel.setVisibility(View.GONE);
                } else if (textToolsPanel.getVisibility() == View.VISIBLE) {
                    textToolsPanel.setVisibility(View.GONE);
                } else {
                    return false;
                }
                return false;

            }
        });


    }

    /**
     * Saves a PDF again with PDFBox: it loads srcPath, flags each object in the COS document for
     * update and saves the result to destPath. It returns destPath on success and an empty string
     * on any exception; try-with-resources closes the loaded document either way.
     */
    public String rewritePdf(String srcPath, String destPath) {
        String result = "";
        try {
            try (PDDocument src = PDDocument.load(new File(srcPath))) {
                COSDocument cosDocument = src.getDocument();
                if (cosDocument != null) {
                    for (COSObject baseObject : cosDocument.getObjects()) {
                        if (baseObject instanceof COSUpdateInfo) {
                            COSUpdateInfo updateInfo = (COSUpdateInfo) baseObject;
                            baseObject.setNeedToBeUpdated(updateInfo.isNeedToBeUpdated());
                        }
                        baseObject.setNeedToBeUpdated(true);
                    }
                }
                src.save(destPath);
            }
            return destPath;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Swaps which watermark view plays the out animation and which plays the in animation by
     * retargeting the two shared sets; the flag records the direction for the next call.
     * layoutCanvas must have loaded both animators first.
     */
    public void animateWatermark()
    {

        if(!watermarkTextShown)
        {
            hideAnimator.setTarget(watermarkImage);
            showAnimator.setTarget(watermarkText);
            hideAnimator.start();
            showAnimator.start();
            watermarkTextShown = true;


        }
        else
            {
            hideAnimator.setTarget(watermarkText);
            showAnimator.setTarget(watermarkImage);
            hideAnimator.start();
            showAnimator.start();

            watermarkTextShown = false;


        }
    }

    /**
     * Fits the image's aspect ratio inside the canvas by trying the full width first. A 1500x1000
     * image in a 1080x1600 canvas gives ratio 1.5 and 1080x720; a 1000x1500 image in a 1080x1200
     * canvas would need a height of 1620, so the height is capped at 1200 and the width becomes
     * 800.
     */
    public Point fitSize(Point imageSize, Point canvasSize) {
        float ratio = (float) imageSize.x / imageSize.y;
        float w = canvasSize.x;
        float h = w / ratio;
        // Too tall at full width, so the height is capped and the width recomputed from the ratio;
        // the casts drop the fractions.
        if (h > canvasSize.y) {
            h = canvasSize.y;
            w = h * ratio;
        }
        return new Point((int) w, (int) h);
    }
}
