/*
 * Runs a camera screen that previews through a GL surface view with a filter chain, takes one or
 * more photos for the chosen frame layout, and passes the finished set to the host activity.
 * onCreate loads the helper singletons, the filter presets and the first layout. onCreateView
 * binds the views and sends the listed controls' clicks to onControlClick. onViewCreated builds
 * the adapters, the touch listeners and the camera settings. A shot goes through capture(), then
 * an optional CountDownTimer, then takePicture(), whose callback saves each bitmap to a temp file
 * in capturedPaths until frameConfig.count is reached. The shared capturing flag blocks clicks,
 * capture-button touches and touch-capture gestures while a timed sequence runs, and openPanel
 * tracks the single panel shown.
 */
package app.camera;

import app.util.Callback;
import utils.AppUtils;
import app.util.ImageShareHelper;
import app.util.PanelAnimator;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ZALVATO.WeddingFlowerCrownPhoto.component.FocusView;
import com.ZALVATO.WeddingFlowerCrownPhoto.ui.MainActivity;
import com.ZALVATO.WeddingFlowerCrownPhoto.ui.SubActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.wysaid.view.CameraGLSurfaceViewWithTexture;

import app.drawable.ColorResources;
import app.drawable.MipmapIds;
import app.drawable.IdResources;
import adapter.FilterAdapter;
import adapter.FrameAdapter;
import app.binding.CameraFragmentBinding;
import filter.FilterItem;
import filter.FilterList;
import app.frame.FrameConfig;
import app.frame.FrameConfigList;
import app.frame.FrameRepository;

public class CameraFragment extends Fragment {
    /**
     * Log tag used by onPause and the GL create callback.
     */
    public final static String TAG = "c";
    /**
     * Colour resource ids, resolved with ContextCompat.getColor: colorAccent tints the icons of
     * active settings and themeColor tints the frame icon.
     */
    private final int colorAccent = ColorResources.colorAccent;
    private final int themeColor = ColorResources.themeColor;
    // countdown length in milliseconds: 0 (off), 1001 or 3001
    private int timerMode;
    /**
     * Current frame layout. count is the number of shots that ends a sequence, frames gives the
     * overlay and number image for each shot in turn, and path holds the icon resource id as text.
     * The frame list's callback replaces it.
     */
    public FrameConfig frameConfig;
    /**
     * Index of the mode toggleFlash tries next. Each attempt moves it on by one, modulo 5, so
     * after a tap it points one past the last mode tried.
     */
    int flashIndex = 0;
    /**
     * Passed unchanged to setFlashLightMode and matched again in toggleFlash's switch to pick the
     * icon. Their order is the order in which taps cycle through them.
     */
    String[] flashModes = new String[]{
            "auto",
            "on",
            "torch",
            "off",
            "red-eye"};
    CameraFragmentBinding binding;
    CameraGLSurfaceViewWithTexture cameraView;
    SeekBar filterSeekBar;
    RecyclerView filterList;
    RecyclerView frameList;
    AVLoadingIndicatorView loadingView;
    ImageView capturedShotView;
    View captureButton;
    View filterButton;
    View filterPanel;
    View beautyPanel;
    View topBar;
    View framesPanel;
    ImageView flashButton;
    DonutProgress countdownProgress;
    TextView countdownText;
    ImageView timerButton;
    ImageView frameNumberImage;
    ImageView frameIcon;
    ImageView randomButton;
    FocusView frameOverlay;
    ImageView lastPhotoView;
    View topShade;
    View bottomShade;
    RadioGroup beautyGroup;
    ImageView touchCaptureIcon;
    ImageView blurIcon;
    ImageView vignetteIcon;
    /**
     * Strength written into the beautify step of buildFilterConfig. Besides this initial 1.0, only
     * beautyListener assigns it, always one of 1.0, 1.25, 1.5, 1.75 or 2.0.
     */
    private float beautyLevel = 1.0f;
     private ImageShareHelper imageUtils;
     private PanelAnimator panelAnimator;
     private FilterItem[] filterItems;
     private FilterAdapter filterAdapter;
     private FrameAdapter frameAdapter;
     /**
      * Layouts of the first config group. They fill the frame list, and frameConfig starts as the
      * first of them.
      */
     private ArrayList<FrameConfig> frameConfigs;
     private CameraSettings cameraSettings;
     private FilterItem currentFilter;
     /**
      * The one panel currently shown, or null. setOpenPanel keeps it in step with the animations,
      * and handleBack and onTogglePanelGesture read it to decide between closing and opening.
      */
     private View openPanel;
     /**
      * Temp-file paths of the shots saved so far in this sequence. Its size is also the index of
      * the next frame in updateFrameView. It is cleared when a layout is picked or the view is
      * rebuilt, and replaced by a new list when a sequence completes.
      */
     private ArrayList<String> capturedPaths;
     /**
      * Created lazily by getBackgroundHandler and quit in onDestroy.
      */
     private Handler backgroundHandler;
     private CountDownTimer countDownTimer;
     /**
      * Times the press on the capture button. new Handler() binds to the looper of the calling
      * thread, here the main thread, and each ACTION_DOWN makes a fresh one.
      */
     private Handler handler;
     /**
      * Posted one second after ACTION_DOWN. Once it clears pressing, lifting the finger no longer
      * captures, so only a press shorter than a second counts as a tap.
      */
     private Runnable resetPressRunnable = new Runnable() {
        @Override
        public void run() {
            CameraFragment.this.pressing = false;
        }
    };

    private boolean pressing;
    /**
     * True during a timed sequence. capture() sets it only when timerMode is non-zero, and
     * takePicture's callback clears it once count shots are saved.
     */
    private boolean capturing;
     private boolean ready = true;
     /**
      * Divides the bar's progress by 100 to get the filter intensity, so progress 45 gives 0.45.
      * The inequality test skips the call to the GL view when the value is unchanged.
      */
     private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (seekBar == CameraFragment.this.filterSeekBar) {
                float value = seekBar.getProgress() / 100.0f;
                if (CameraFragment.this.currentFilter.intensity != value) {
                    CameraFragment.this.currentFilter.intensity = value;
                    CameraFragment.this.cameraView.setFilterIntensity(CameraFragment.this.currentFilter.intensity);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };
     /**
      * Passed to takePicture so that the shutter moment plays a system UI sound effect through
      * AudioManager.
      */
     private final Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            ((AudioManager) CameraFragment.this.getActivity().getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_FOCUS_NAVIGATION_RIGHT);
        }
    };
     /**
      * Each radio id sets its level. applyFilter then rebuilds the whole chain so the preview
      * changes at once. An id not listed keeps the old level but still reapplies the chain.
      */
     private RadioGroup.OnCheckedChangeListener beautyListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == IdResources.beauty1) {
                CameraFragment.this.beautyLevel = 1.0f;
            } else if (checkedId == IdResources.beauty2) {
                CameraFragment.this.beautyLevel = 1.25f;
            } else if (checkedId == IdResources.beauty3) {
                CameraFragment.this.beautyLevel = 1.5f;
            } else if (checkedId == IdResources.beauty4) {
                CameraFragment.this.beautyLevel = 1.75f;
            } else if (checkedId == IdResources.beauty5) {
                CameraFragment.this.beautyLevel = 2.0f;
            }
            CameraFragment.this.applyFilter();
        }
    };

    /**
     * Shows the loader, then asks the GL view for a photo rendered with the same chain as the
     * preview (the settings prefix plus the current filter's config) at the current intensity. The
     * callback hides the loader, shows a fading preview, saves a temp JPEG, hands over a completed
     * set, restarts a timed multi-shot countdown and moves the overlay on.
     */
    private void takePicture() {
        this.loadingView.setVisibility(View.VISIBLE);
        this.cameraView.takePicture(new org.wysaid.view.CameraGLSurfaceView.TakePictureCallback() {
            @Override
            public void takePictureOK(Bitmap bitmap) {
                CameraFragment.this.loadingView.setVisibility(View.GONE);
                // A null bitmap saves nothing, but the countdown restart and frame update below
                // still run.
                if (bitmap != null) {
                    // On a device whose model name contains "nexus", the bitmap is turned 180
                    // degrees when isCameraBackForward() is true.
                    if (CameraFragment.this.cameraView.isCameraBackForward() && Build.MODEL.toLowerCase().contains("nexus")) {
                        bitmap = CameraFragment.this.imageUtils.rotateBitmap(bitmap, 180);
                    }
                    CameraFragment.this.showCapturedPreview(bitmap);
                    // The preview is shown before saving. The path returned by saveBitmap is
                    // stored, so capturedPaths.size() is the number of shots saved in this
                    // sequence.
                    CameraFragment.this.capturedPaths.add(CameraFragment.this.imageUtils.saveBitmap(bitmap, CameraFragment.this.imageUtils.createTempFile(CameraFragment.this.getActivity(), null, ".Temp", ".jpg").getPath()));
                    // A sequence ends only when the saved count equals count exactly.
                    // capturing is cleared only here, so controls stay blocked while shots remain.
                    if (CameraFragment.this.capturedPaths.size() == CameraFragment.this.frameConfig.count.intValue()) {
                        CameraFragment.this.capturing = false;
                        // Only MainActivity opens the collage; another host shows no collage.
                        if (CameraFragment.this.getActivity() instanceof MainActivity) {
                            ((MainActivity) CameraFragment.this.getActivity()).openCollageWithImages(CameraFragment.this.capturedPaths, CameraFragment.this.frameConfig.count);
                        }
                        // The preview keeps that list; the camera starts the next collage afresh.
                        CameraFragment.this.capturedPaths = new ArrayList<>();
                    }
                }
                // With a timer and a frame of more than one photo, the countdown restarts by
                // itself after each shot until count is reached.
                if (CameraFragment.this.timerMode != 0 && CameraFragment.this.frameConfig != null && CameraFragment.this.frameConfig.count.intValue() > 1) {
                    // Resets the label for the next countdown. countDownTimer is the one built on
                    // the last timer tap, so its length matches timerMode.
                    CameraFragment.this.countdownText.setText("0");
                    if (CameraFragment.this.capturing) {
                        CameraFragment.this.countdownText.setVisibility(View.VISIBLE);
                        CameraFragment.this.countDownTimer.start();
                    }
                }
                // Moves the overlay to the frame for the next shot. With one shot saved in a
                // four-frame layout, frames.get(1) is shown. After a completed sequence the list
                // is empty again, so frames.get(0) is shown.
                CameraFragment.this.updateFrameView();
            }

        }, shutterCallback, buildFilterConfig() + currentFilter.getConfig(), currentFilter.intensity, true);
    }

     /**
      * Nothing happens while the loading view is showing, as it is during takePicture or the
      * thumbnail query. Any open panel is closed first. With no timer, one photo is taken at once
      * and capturing stays false. With a timer, the countdown starts only when fewer than count
      * shots are saved.
      */
     private void capture() {
        if (!this.loadingView.isShown()) {
            setOpenPanel(null, false);
            if (this.timerMode == 0) {
                takePicture();
                return;
            }
            this.capturing = true;
            this.countdownText.setText("0");
            if (this.capturedPaths.size() < this.frameConfig.count.intValue()) {
                this.countdownText.setVisibility(View.VISIBLE);
                this.countDownTimer.start();
            }
        }
    }

    /**
     * Builds the thread on first use, so the thumbnail queries run one after another on a single
     * background thread. onDestroy quits its looper and nulls the field, so a later call builds a
     * new one.
     */
    private Handler getBackgroundHandler() {
        if (this.backgroundHandler == null) {
            HandlerThread backgroundThread = new HandlerThread("background");
            backgroundThread.start();
            this.backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        return this.backgroundHandler;
    }

     private String buildFilterConfig() {
        String config = String.format(Locale.US, "@beautify face %f 480 640 ", this.beautyLevel);
        if (this.cameraSettings.isBlurEnabled(getActivity())) {
            config = config + "#unpack @blur lerp 0.12 ";
        }
        return this.cameraSettings.isVignetteEnabled(getActivity()) ? config + "@vignette 0.4 1 " : config;
    }

    /**
     * Shows the loader, reads the newest image from MediaStore (sorted by datetaken descending) on
     * the background thread, and back on the UI thread loads it circle-cropped into lastPhotoView
     * with Glide.
     */
    private void loadLastPhotoThumbnail() {
        this.loadingView.setVisibility(View.VISIBLE);
        // Taken now, as the fragment may be detached before the background query returns.
        final FragmentActivity activity = requireActivity();
        getBackgroundHandler().post(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = activity
                        .getContentResolver()
                        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "bucket_display_name", "datetaken", "mime_type"}, null, null, "datetaken DESC");
                // Column 1 is _data in the projection. A null cursor or an empty result gives a
                // null path, and the current thumbnail is left as it is.
                final String path = cursor != null && cursor.moveToFirst() ? cursor.getString(1) : null;
                if (cursor != null) {
                    cursor.close();
                }
                activity.runOnUiThread(new Runnable()   {
                    @Override
                    public void run() {
                        // The fragment may have been detached during the query. In that case
                        // neither the thumbnail nor the loader is touched.
                        if (CameraFragment.this.getActivity() != null) {
                            if (path != null && new File(path).exists()) {
                                Glide.with(CameraFragment.this.getActivity()).load(path).apply(RequestOptions.circleCropTransform()).into(CameraFragment.this.lastPhotoView);
                            }
                            CameraFragment.this.loadingView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

     private void updateFlashVisibility() {
        // The flash button shows only when isCameraBackForward() is true and the SDK level is 29 or lower.
        this.flashButton.setVisibility((!this.cameraView.isCameraBackForward() || Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) ? View.GONE : View.VISIBLE);
    }

     /**
      * When the current filter's config is the empty string, the bar is hidden. INVISIBLE keeps
      * its space in the layout.
      */
     private void updateSeekBarVisibility() {
        this.filterSeekBar.setVisibility(this.currentFilter.getConfig().equals("") ? View.INVISIBLE : View.VISIBLE);
    }

     /**
      * The inverse of beautyListener: it checks the radio button for the stored level. Exact float
      * comparison works here because only these literal values are ever assigned. Any other value
      * would leave the selection unchanged.
      */
     private void updateBeautyRadio() {
        float level = this.beautyLevel;
        if (level == 1.0f) {
            this.beautyGroup.check(IdResources.beauty1);
        } else if (level == 1.25f) {
            this.beautyGroup.check(IdResources.beauty2);
        } else if (level == 1.5f) {
            this.beautyGroup.check(IdResources.beauty3);
        } else if (level == 1.75f) {
            this.beautyGroup.check(IdResources.beauty4);
        } else if (level == 2.0f) {
            this.beautyGroup.check(IdResources.beauty5);
        }
    }

     /**
      * Accent tint marks touch capture as on, and no tint marks it as off. updateBlurIcon and
      * updateVignetteIcon follow the same pattern for their settings.
      */
     private void updateTouchCaptureIcon() {
        if (this.cameraSettings.isTouchCaptureEnabled(getActivity())) {
            this.touchCaptureIcon.setColorFilter(ContextCompat.getColor(getActivity(), this.colorAccent));
        } else {
            this.touchCaptureIcon.clearColorFilter();
        }
    }

    /**
     * The next frame index is the number of shots saved. Once every frame is used (size at least
     * frames.size()), the overlay keeps its last frame and the number image is set to resource 0
     * while it stays VISIBLE.
     */
    private void updateFrameView() {
        if (this.capturedPaths.size() < this.frameConfig.frames.size()) {
            this.frameOverlay.setFrame(this.frameConfig.frames.get(this.capturedPaths.size()));
        }
        this.frameNumberImage.setVisibility(View.VISIBLE);
        this.frameNumberImage.setImageResource(this.frameConfig.frames.size() > this.capturedPaths.size() ? this.frameConfig.frames.get(this.capturedPaths.size()).imageRes : 0);
    }

     /**
      * Every change to beauty, blur, vignette or the chosen filter goes through here. The full
      * chain is rebuilt each time, never patched.
      */
     private void applyFilter() {
        this.cameraView.setFilterWithConfig(buildFilterConfig() + this.currentFilter.getConfig());
    }

     /**
      * Back closes an open panel first. Only when no panel is open does it pop the fragment back
      * stack.
      */
     public void handleBack() {
        if (this.openPanel != null) {
            setOpenPanel(null, false);
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * triesLeft bounds the recursion. onControlClick passes flashModes.length, so one tap tries at
     * most five modes. Example: flashIndex 1 ("on") fails, the index moves to 2, "torch" succeeds,
     * the index moves to 3 and the torch icon is shown. Nothing happens when isCameraBackForward()
     * is false.
     */
    private void toggleFlash(int triesLeft) {
        if (this.cameraView.isCameraBackForward()) {
            String flashMode = this.flashModes[flashIndex];
            // flashIndex is advanced before the result is checked. When setFlashLightMode() returns false, the
            // recursive call tries the following mode, until every mode has been tried once. The
            // index wraps by modulo, so after "red-eye" (index 4) it returns to "auto".
            boolean applied = this.cameraView.setFlashLightMode(flashMode);
            this.flashIndex = (this.flashIndex + 1) % this.flashModes.length;
            if (!applied) {
                if (triesLeft > 1) {
                    toggleFlash(triesLeft - 1);
                }
                return;
            }
            // The icon follows flashMode, the mode just applied, not flashIndex, which already
            // points at the next one.
            switch (flashMode) {
                case "on":
                    this.flashButton.setImageResource(MipmapIds.camera_flash_on);
                    return;
                case "off":
                    this.flashButton.setImageResource(MipmapIds.camera_flash_off);
                    return;
                case "auto":
                    this.flashButton.setImageResource(MipmapIds.camera_flash_auto);
                    return;
                case "torch":
                    this.flashButton.setImageResource(MipmapIds.camera_flash_torch);
                    return;
                case "red-eye":
                    this.flashButton.setImageResource(MipmapIds.camera_flash_red_eye);
                    return;
            }
        }
    }

     /**
      * 0 clears the tint and shows the no-timer icon. 1001 and 3001 tint with the accent colour
      * and show the 1- or 3-second icon. Any other value changes nothing.
      */
     private void updateTimerIcon() {
        int mode = this.timerMode;
        if (mode == 0) {
            this.timerButton.clearColorFilter();
            this.timerButton.setImageResource(MipmapIds.timer_none);
        } else if (mode == 1001) {
            this.timerButton.setColorFilter(ContextCompat.getColor(getActivity(), this.colorAccent));
            this.timerButton.setImageResource(MipmapIds.timer_1);
        } else if (mode == 3001) {
            this.timerButton.setColorFilter(ContextCompat.getColor(getActivity(), this.colorAccent));
            this.timerButton.setImageResource(MipmapIds.timer_3);
        }
    }

     private void updateBlurIcon() {
        if (this.cameraSettings.isBlurEnabled(getActivity())) {
            this.blurIcon.setColorFilter(ContextCompat.getColor(getActivity(), this.colorAccent));
        } else {
            this.blurIcon.clearColorFilter();
        }
    }

     private void updateVignetteIcon() {
        if (this.cameraSettings.isVignetteEnabled(getActivity())) {
            this.vignetteIcon.setColorFilter(ContextCompat.getColor(getActivity(), this.colorAccent));
        } else {
            this.vignetteIcon.clearColorFilter();
        }
    }

     /**
      * Clears the ImageView before recycling so the view no longer refers to the bitmap once it is
      * recycled. The isRecycled check prevents a second recycle.
      */
     private void showCapturedPreview(final Bitmap bitmap) {
        this.capturedShotView.setImageBitmap(bitmap);
        this.panelAnimator.showThenFadeOut(this.capturedShotView, new Callback() {
            @Override
            public void onResult(Object result) {
                CameraFragment.this.capturedShotView.setImageBitmap(null);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }

        });
    }

     /**
      * Works as a toggle. Passing the panel already open hides it. Passing another panel hides the
      * current one and shows the new one. Passing null hides whatever is open, and does nothing
      * when no panel is open.
      */
     private void setOpenPanel(View panel, boolean reset) {
        // When reset is true, every layer and panel is reset to its hidden place. This is done once,
        // from the post in onViewCreated.
        if (reset) {
            this.panelAnimator.slideDown(this.topShade, null);
            this.panelAnimator.slideUp(this.bottomShade, null);
            this.panelAnimator.hide(this.filterPanel, null);
            this.panelAnimator.hide(this.framesPanel, null);
            this.panelAnimator.hide(this.beautyPanel, null);
        }
        View current = this.openPanel;
        if (current == null || current != panel) {
            if (current != null) {
                this.panelAnimator.hide(current, null);
            }
            if (panel != null) {
                this.panelAnimator.show(panel, null);
            }
            this.openPanel = panel;
        } else {
            this.panelAnimator.hide(current, null);
            this.openPanel = null;
        }
        // The random filter button is shown only while no panel is open.
        if (this.openPanel == null) {
            this.panelAnimator.show(this.randomButton, null);
        } else {
            this.panelAnimator.hide(this.randomButton, null);
        }
    }

     /**
      * The switch may change isCameraBackForward(), so flash visibility is recomputed afterwards.
      */
     private void switchCamera() {
        this.cameraView.switchCamera();
        updateFlashVisibility();
    }

    /**
     * Runs before any view exists. It fetches the helper singletons, makes the first preset
     * current and takes the first layout of the first config group, so currentFilter, frameConfig
     * and capturedPaths are set before onViewCreated reads them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.imageUtils = ImageShareHelper.getInstance();
        this.panelAnimator = PanelAnimator.getInstance();
        this.cameraSettings = CameraSettings.getInstance();
        FilterItem[] presets = FilterList.FILTER_PRESETS;
        this.filterItems = presets;
        this.currentFilter = presets[0];
        this.handler = new Handler();
        FrameConfigList configList = FrameRepository.getInstance()
                .loadFrames(getActivity()).configs.get(0);
        this.frameConfigs = configList.frames;
        this.frameConfig = this.frameConfigs.get(0);
        this.capturedPaths = new ArrayList<>();
    }

    /**
     * Hides the host's ad container through the method of its activity type, inflates the binding,
     * caches the views in fields and wires the listed controls to onControlClick. Methods that use
     * these fields need this to have run first.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateAdVisibility(false);
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).setAdContainerVisible(false);
        }
        this.binding = CameraFragmentBinding.inflate(layoutInflater, viewGroup, false);
        this.cameraView = this.binding.cameraGLSurfaceView;
        this.filterSeekBar = this.binding.sbValue;
        this.filterList = this.binding.rvFilters;
        this.frameList = this.binding.rvFrames;
        this.loadingView = this.binding.progressBar;
        this.capturedShotView = this.binding.ivClickAnimation;
        this.captureButton = this.binding.ivCapture;
        this.filterButton = this.binding.ivFilter;
        this.filterPanel = this.binding.filterContainer;
        this.beautyPanel = this.binding.beautyContainer;
        this.topBar = this.binding.captureContainer;
        this.framesPanel = this.binding.framesContainer;
        this.flashButton = this.binding.ivFlash;
        this.countdownProgress = this.binding.recordProgress;
        this.countdownText = this.binding.progressBarForTimer;
        this.timerButton = this.binding.ivTimer;
        this.frameNumberImage = this.binding.ivFrameNumber;
        this.frameIcon = this.binding.ivFrames;
        this.randomButton = this.binding.ivRandom;
        this.frameOverlay = this.binding.focusViewFrame;
        this.lastPhotoView = this.binding.ivGallery;
        this.topShade = this.binding.slideDown;
        this.bottomShade = this.binding.slideUp;
        this.beautyGroup = this.binding.rgBeauty;
        this.touchCaptureIcon = this.binding.ivTouchCapture;
        this.blurIcon = this.binding.ivBlur;
        this.vignetteIcon = this.binding.ivVignette;
        this.binding.ivBack.setOnClickListener(this::onControlClick);
        this.binding.ivGallery.setOnClickListener(this::onControlClick);
        this.binding.ivSwitchCamera.setOnClickListener(this::onControlClick);
        this.flashButton.setOnClickListener(this::onControlClick);
        this.filterButton.setOnClickListener(this::onControlClick);
        this.binding.ivBeauty.setOnClickListener(this::onControlClick);
        this.binding.ivCloseFilter.setOnClickListener(this::onControlClick);
        this.binding.ivCloseFrames.setOnClickListener(this::onControlClick);
        this.frameIcon.setOnClickListener(this::onControlClick);
        this.timerButton.setOnClickListener(this::onControlClick);
        this.randomButton.setOnClickListener(this::onControlClick);
        this.touchCaptureIcon.setOnClickListener(this::onControlClick);
        this.blurIcon.setOnClickListener(this::onControlClick);
        this.vignetteIcon.setOnClickListener(this::onControlClick);
        return this.binding.getRootView();
    }

    /**
     * quitSafely lets messages already due on the background looper run before it stops, then the
     * field is nulled so that no later post goes to a dead thread.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler background = this.backgroundHandler;
        if (background != null) {
            background.getLooper().quitSafely();
            this.backgroundHandler = null;
        }
    }

    /**
     * While capturing is true, every control click is ignored. Otherwise it dispatches on the view
     * id.
     */
    void onControlClick(View view) {
        if (!this.capturing) {
            int id = view.getId();
            if (id == IdResources.ivBack || id == IdResources.ivCloseFilter || id == IdResources.ivCloseFrames) {
                handleBack();
            } else if (id == IdResources.ivGallery) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).openAction("EDIT");
                }
            } else if (id == IdResources.ivSwitchCamera) {
                switchCamera();
            } else if (id == IdResources.ivFlash) {
                toggleFlash(this.flashModes.length);
            } else if (id == IdResources.ivFilter) {
                setOpenPanel(this.filterPanel, false);
            } else if (id == IdResources.ivBeauty) {
                setOpenPanel(this.beautyPanel, false);
            } else if (id == IdResources.ivFrames) {
                 setOpenPanel(this.framesPanel, false);
            } else if (id == IdResources.ivRandom) {
                // Picks a random index, then selects it through the adapter and scrolls the list
                // so the chosen item comes into view.
                int position = AppUtils.getInstance()
                        .nextInt(0, this.filterItems.length - 1);
                this.filterAdapter.select(position);
                this.filterList.smoothScrollToPosition(position);
            } else if (id == IdResources.ivCapture) {
                capture();
            } else if (id == IdResources.ivBlur) {
                // Flips the stored setting, rebuilds the chain so the preview shows the change,
                // then retints the icon from the new value. Vignette and touch capture work the
                // same way, except that touch capture changes no filter.
                boolean isBlurEnabled = this.cameraSettings.isBlurEnabled(getActivity());
                this.cameraSettings.setBlurEnabled(getActivity(), !isBlurEnabled);
                applyFilter();
                updateBlurIcon();
            } else if (id == IdResources.ivVignette) {
                boolean isVignetteEnabled = this.cameraSettings.isVignetteEnabled(getActivity());
                this.cameraSettings.setVignetteEnabled(getActivity(), !isVignetteEnabled);
                applyFilter();
                updateVignetteIcon();
            } else if (id == IdResources.ivTouchCapture) {
                boolean isTouchCaptureEnabled = this.cameraSettings.isTouchCaptureEnabled(getActivity());
                this.cameraSettings.setTouchCaptureEnabled(getActivity(), !isTouchCaptureEnabled);
                updateTouchCaptureIcon();
            } else if (id == IdResources.ivTimer) {
                // Each tap cycles 0 → 1001 → 3001 → 0.
                int mode = this.timerMode;
                if (mode == 0) {
                     this.timerMode = 1001;
                } else if (mode == 1001) {
                     this.timerMode = 3001;
                } else if (mode == 3001) {
                    this.timerMode = 0;
                }
                updateTimerIcon();
                // A new timer is built on every tap so that its length follows timerMode. With
                // timerMode 0 it is still built, but capture() takes the photo directly and never
                // starts it. onFinish shoots only while the fragment is attached.
                this.countDownTimer = new CountDownTimer(timerMode, 1) {
                    @Override
                    public void onFinish() {
                        if (CameraFragment.this.getActivity() != null) {
                            CameraFragment.this.takePicture();
                            CameraFragment.this.countdownText.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onTick(long millisLeft) {
                        // Counts up, not down, because millisLeft is the time left. For 3001 ms,
                        // millisLeft=3000 shows "1", 2000 shows "2" and 1000 shows "3". For 1001 ms,
                        // millisLeft=1000 shows "1".
                        String count = String.valueOf((timerMode - millisLeft) / 1000L + 1L);
                        System.out.println(count);
                        CameraFragment.this.countdownText.setText(count);
                    }
                };
            }
        }
    }

    public void updateFrameIcon() {
        ImageView icon = this.frameIcon;
        if (icon != null) {
            // path is the icon id as text, and Integer.parseInt throws NumberFormatException if it is
            // not a decimal integer. The null check covers calls made before the view exists.
            icon.setImageResource(Integer.parseInt(this.frameConfig.path));
        }
    }

    /**
     * Stops the camera instance, then releases and pauses the GL view. The null check covers a
     * pause before onCreateView has bound cameraView.
     */
    @Override
    public void onPause() {
        if (this.cameraView != null) {
            org.wysaid.camera.CameraInstance.getInstance().stopCamera();
            Log.i(TAG, "activity onPause...");
            this.cameraView.release(null);
            this.cameraView.onPause();
        }
        super.onPause();
    }

    public void setFitFullView(boolean fit) {
        this.cameraView.setFitFullView(fit);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.cameraView.onResume();
    }

    /**
     * May run more than once on the same fragment, so it clears capturedPaths and openPanel each
     * time. The adapters, kept in fields, are created only on the first pass and attached again
     * afterwards.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.capturedPaths.clear();
        this.openPanel = null;
        this.frameIcon.setColorFilter(ContextCompat.getColor(getActivity(), this.themeColor));
        this.cameraView.presetCameraForward(false);
        updateSeekBarVisibility();
        this.filterList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (this.filterAdapter == null) {
            this.filterAdapter = new FilterAdapter(getActivity(), this.loadingView, this.filterItems, new Callback() {
                @Override
                public void onResult(Object result) {
                    // Calls reset() on the previous item before replacing it, applies the new
                    // chain, then sets the bar to 100 and intensity to 1.0, so every newly chosen
                    // filter starts at full strength.
                    FilterItem filterItem = (FilterItem) result;
                    CameraFragment.this.currentFilter.reset();
                    CameraFragment.this.currentFilter = filterItem;
                    CameraFragment.this.applyFilter();
                    CameraFragment.this.filterSeekBar.setProgress(100);
                    CameraFragment.this.currentFilter.intensity = 1.0f;
                    CameraFragment.this.updateSeekBarVisibility();
                }
            });
        }
        this.filterAdapter.selectable = true;
        this.filterList.setAdapter(this.filterAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(this.filterList, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        this.frameList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (this.frameAdapter == null) {
            this.frameAdapter = new FrameAdapter(getActivity(), this.frameConfigs, new Callback() {
                @Override
                public void onResult(Object result) {
                    // Picking a layout discards the shots already taken, because their count would
                    // otherwise count toward the new layout's count.
                    CameraFragment.this.capturedPaths.clear();
                    CameraFragment.this.frameConfig = (FrameConfig) result;
                    CameraFragment.this.updateFrameIcon();
                    CameraFragment.this.updateFrameView();
                }
            });
        }
        this.frameList.setAdapter(this.frameAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(this.frameList, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        updateTimerIcon();
        updateFrameIcon();
        updateFrameView();
        updateTouchCaptureIcon();
        updateBlurIcon();
        updateVignetteIcon();
        this.filterSeekBar.setOnSeekBarChangeListener(this.seekBarListener);
        updateBeautyRadio();
        this.beautyGroup.setOnCheckedChangeListener(this.beautyListener);
        // Consumes every event, and swallows all of them while capturing. ACTION_DOWN sets
        // pressing and starts the one-second window. ACTION_UP while pressing is still true
        // cancels the reset and captures. Example: down at 0 ms and up at 600 ms captures. Up at
        // 1200 ms does nothing, because resetPressRunnable has already cleared pressing.
        this.captureButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (CameraFragment.this.capturing) {
                    return true;
                }
                int action = motionEvent.getAction();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP && CameraFragment.this.pressing) {
                        CameraFragment.this.handler.removeCallbacks(CameraFragment.this.resetPressRunnable);
                        CameraFragment.this.capture();
                    }
                } else {
                    CameraFragment.this.pressing = true;
                    CameraFragment.this.handler = new Handler();
                    CameraFragment.this.handler.postDelayed(CameraFragment.this.resetPressRunnable, 1000);
                }
                return true;
            }
        });
        this.cameraView.presetRecordingSize(720, 1280);
        this.cameraView.setPictureSize(2048, 2048, true);
        // Keeps the GL surface off the top of the window but above other media surfaces, so the
        // fragment's own views draw over the preview.
        this.cameraView.setZOrderOnTop(false);
        this.cameraView.setZOrderMediaOverlay(true);
        updateFlashVisibility();
        setFitFullView(true);
        // Applies the chain once the GL view reports creation, so the preview starts with the
        // current beauty, blur, vignette and filter settings.
        this.cameraView.setOnCreateCallback(new org.wysaid.view.CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOver() {
                Log.i(CameraFragment.TAG, "view create OK");
                CameraFragment.this.applyFilter();
            }
        });
        loadLastPhotoThumbnail();
        this.cameraView.post(new Runnable() {
            @Override
            public void run() {
                CameraFragment.this.setOpenPanel(null, true);
            }
        });
        this.cameraView.setOnTouchListener(new CameraTouchListener(getActivity()) {
            @Override
            public void onCaptureGesture() {
                // A tap captures only when the touch-capture setting is on and no timed sequence
                // is running.
                boolean isTouchCaptureEnabled = CameraFragment.this.cameraSettings.isTouchCaptureEnabled(CameraFragment.this.getActivity());
                if (!CameraFragment.this.capturing) {
                    if (isTouchCaptureEnabled) {
                        CameraFragment.this.capture();
                    }
                }
            }

            @Override
            public void onSwitchCameraGesture() {
                CameraFragment.this.switchCamera();
            }

            // Finds the current filter by identity and selects the one after it, wrapping from the
            // last to index 0. If it isn't found, i stays 0. Example: with 10 presets and the
            // current one at 9, index 0 is selected.
            @Override
            public void onNextFilterGesture() {
                if (CameraFragment.this.currentFilter == null) {
                    CameraFragment.this.currentFilter = CameraFragment.this.filterItems[0];
                }
                int i = 0;
                int index = 0;
                while (true) {
                    if (index >= CameraFragment.this.filterItems.length) {
                        break;
                    } else if (CameraFragment.this.currentFilter == CameraFragment.this.filterItems[index]) {
                        i = index < CameraFragment.this.filterItems.length - 1 ? index + 1 : 0;
                        break;
                    } else {
                        index++;
                    }
                }
                CameraFragment.this.filterAdapter.select(i);
                CameraFragment.this.filterList.smoothScrollToPosition(i);
            }

            // The mirror of the next-filter gesture: index 0 wraps to lastIndex, and a filter not
            // found also gives lastIndex. Example: a current filter at 3 selects 2.
            @Override
            public void onPreviousFilterGesture() {
                int lastIndex = CameraFragment.this.filterItems.length - 1;
                if (CameraFragment.this.currentFilter == null) {
                    CameraFragment.this.currentFilter = CameraFragment.this.filterItems[0];
                }
                int i = lastIndex;
                int index = 0;
                while (true) {
                    if (index >= CameraFragment.this.filterItems.length) {
                        break;
                    } else if (CameraFragment.this.currentFilter == CameraFragment.this.filterItems[index]) {
                        i = index == 0 ? lastIndex : index - 1;
                        break;
                    } else {
                        index++;
                    }
                }
                CameraFragment.this.filterAdapter.select(i);
                CameraFragment.this.filterList.smoothScrollToPosition(i);
            }

            // Closes an open panel. Otherwise it opens the filter panel.
            @Override
            public void onTogglePanelGesture() {
                if (CameraFragment.this.openPanel != null) {
                    CameraFragment.this.setOpenPanel(null, false);
                } else if (CameraFragment.this.openPanel != CameraFragment.this.filterPanel) {
                    CameraFragment.this.setOpenPanel(CameraFragment.this.filterPanel, false);
                }
            }

        });
    }
}
