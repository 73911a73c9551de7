/*
 * Holds typed references to the views of the camera screen layout so callers reach them as fields
 * instead of repeating id lookups. inflate builds the layout from LayoutResources.camera_fragment
 * and hands the root to bind. bind looks up each required child by id in a fixed order and passes
 * them all to the private constructor. Instances come only from bind, so every field is set once
 * and is final. If any lookup returns null, bind stops at that id and throws with the resource
 * name, so no binding is built with a view missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable.IdResources;
import app.drawable.LayoutResources;

import com.ZALVATO.WeddingFlowerCrownPhoto.component.FocusView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.wang.avi.AVLoadingIndicatorView;

import org.wysaid.view.CameraGLSurfaceViewWithTexture;

import views.ViewFinder;

/**
 * The public fields are final and are assigned only in the constructor; the root view is private
 * and is read through getRootView.
 */
public final class CameraFragmentBinding {
    /**
     * Bound from id contBeauty, just as captureContainer, filterContainer and framesContainer are
     * bound from contCapture, contFilter and contFrames, so search for those ids rather than the
     * field names.
     */
    @NonNull
    public final LinearLayout beautyContainer;
    /**
     * The five beauty radio buttons come from ids beauty1 to beauty5, and the field names spell
     * the digit out: beautyOneButton is beauty1 and beautyFiveButton is beauty5.
     */
    @NonNull
    public final RadioButton beautyFiveButton;
    @NonNull
    public final RadioButton beautyFourButton;
    @NonNull
    public final RadioButton beautyOneButton;
    @NonNull
    public final RadioButton beautyThreeButton;
    @NonNull
    public final RadioButton beautyTwoButton;
    @NonNull
    public final LinearLayout captureContainer;
    @NonNull
    public final CameraGLSurfaceViewWithTexture cameraGLSurfaceView;
    @NonNull
    public final LinearLayout filterContainer;
    @NonNull
    public final FocusView focusViewFrame;
    @NonNull
    public final LinearLayout framesContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBeauty;
    @NonNull
    public final ImageView ivBlur;
    @NonNull
    public final ImageView ivCapture;
    @NonNull
    public final ImageView ivClickAnimation;
    @NonNull
    public final ImageView ivCloseFilter;
    @NonNull
    public final ImageView ivCloseFrames;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final ImageView ivFlash;
    @NonNull
    public final ImageView ivFrameNumber;
    @NonNull
    public final ImageView ivFrames;
    /**
     * Filled from id ivFramessss, not from an id that matches this field name, so trace this view
     * by that id.
     */
    @NonNull
    public final ImageView ivFramesExtra;
    @NonNull
    public final ImageView ivGallery;
    @NonNull
    public final ImageView ivRandom;
    @NonNull
    public final ImageView ivSwitchCamera;
    @NonNull
    public final ImageView ivTimer;
    @NonNull
    public final ImageView ivTouchCapture;
    @NonNull
    public final ImageView ivVignette;
    @NonNull
    public final AVLoadingIndicatorView progressBar;
    @NonNull
    public final TextView progressBarForTimer;
    @NonNull
    public final DonutProgress recordProgress;
    /**
     * Bound by its own id, rgBeauty; bind does not check that the five beauty buttons sit inside
     * this group.
     */
    @NonNull
    public final RadioGroup rgBeauty;
    @NonNull
    public final RecyclerView rvFilters;
    @NonNull
    public final RecyclerView rvFrames;
    @NonNull
    public final SeekBar sbValue;
    /**
     * slideDown and slideUp are kept as plain View with no cast, so any view type under those ids
     * is accepted.
     */
    @NonNull
    public final View slideDown;
    @NonNull
    public final View slideUp;
    /**
     * The inflated layout root itself, cast to RelativeLayout in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only bind calls this, and only after every argument has been checked non-null. The parameter
     * order differs from the field declaration order, so match arguments by name when adding a
     * view.
     */
    private CameraFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton beautyOneButton, @NonNull RadioButton beautyTwoButton, @NonNull RadioButton beautyThreeButton, @NonNull RadioButton beautyFourButton, @NonNull RadioButton beautyFiveButton, @NonNull CameraGLSurfaceViewWithTexture cameraGLSurfaceView, @NonNull LinearLayout beautyContainer, @NonNull LinearLayout captureContainer, @NonNull LinearLayout filterContainer, @NonNull LinearLayout framesContainer, @NonNull FocusView focusViewFrame, @NonNull ImageView ivBack, @NonNull ImageView ivBeauty, @NonNull ImageView ivBlur, @NonNull ImageView ivCapture, @NonNull ImageView ivClickAnimation, @NonNull ImageView ivCloseFilter, @NonNull ImageView ivCloseFrames, @NonNull ImageView ivFilter, @NonNull ImageView ivFlash, @NonNull ImageView ivFrameNumber, @NonNull ImageView ivFrames, @NonNull ImageView ivFramesExtra, @NonNull ImageView ivGallery, @NonNull ImageView ivRandom, @NonNull ImageView ivSwitchCamera, @NonNull ImageView ivTimer, @NonNull ImageView ivTouchCapture, @NonNull ImageView ivVignette, @NonNull AVLoadingIndicatorView progressBar, @NonNull TextView progressBarForTimer, @NonNull DonutProgress recordProgress, @NonNull RadioGroup rgBeauty, @NonNull RecyclerView rvFilters, @NonNull RecyclerView rvFrames, @NonNull SeekBar sbValue, @NonNull View slideDown, @NonNull View slideUp) {
        this.rootView = rootView;
        this.beautyOneButton = beautyOneButton;
        this.beautyTwoButton = beautyTwoButton;
        this.beautyThreeButton = beautyThreeButton;
        this.beautyFourButton = beautyFourButton;
        this.beautyFiveButton = beautyFiveButton;
        this.cameraGLSurfaceView = cameraGLSurfaceView;
        this.beautyContainer = beautyContainer;
        this.captureContainer = captureContainer;
        this.filterContainer = filterContainer;
        this.framesContainer = framesContainer;
        this.focusViewFrame = focusViewFrame;
        this.ivBack = ivBack;
        this.ivBeauty = ivBeauty;
        this.ivBlur = ivBlur;
        this.ivCapture = ivCapture;
        this.ivClickAnimation = ivClickAnimation;
        this.ivCloseFilter = ivCloseFilter;
        this.ivCloseFrames = ivCloseFrames;
        this.ivFilter = ivFilter;
        this.ivFlash = ivFlash;
        this.ivFrameNumber = ivFrameNumber;
        this.ivFrames = ivFrames;
        this.ivFramesExtra = ivFramesExtra;
        this.ivGallery = ivGallery;
        this.ivRandom = ivRandom;
        this.ivSwitchCamera = ivSwitchCamera;
        this.ivTimer = ivTimer;
        this.ivTouchCapture = ivTouchCapture;
        this.ivVignette = ivVignette;
        this.progressBar = progressBar;
        this.progressBarForTimer = progressBarForTimer;
        this.recordProgress = recordProgress;
        this.rgBeauty = rgBeauty;
        this.rvFilters = rvFilters;
        this.rvFrames = rvFrames;
        this.sbValue = sbValue;
        this.slideDown = slideDown;
        this.slideUp = slideUp;
    }

    /**
     * Before each search, bind stores the id it is about to look up, so when a lookup returns null
     * and breaks out, the stored id still names the missing view. Lookups run top to bottom and
     * stop at the first miss. For example, if beauty3 is absent, beauty1 and beauty2 are found,
     * the block exits with id equal to IdResources.beauty3, and no later id is searched.
     */
    @NonNull
    public static CameraFragmentBinding bind(@NonNull View view) {
        // The id being looked up; reported by name when its view is missing.
        int id;
        // The labelled block lets any failed lookup jump straight to the error code after it;
        // reaching the return inside means every view was found.
        missingId: {
            id = IdResources.beauty1;
            // The cast is checked only at run time, so a view of another type under this id throws
            // ClassCastException here rather than the missing-view error.
            RadioButton beautyOneButton = (RadioButton) ViewFinder.findById(view, id);
            if (beautyOneButton == null) {
                break missingId;
            }
            id = IdResources.beauty2;
            RadioButton beautyTwoButton = (RadioButton) ViewFinder.findById(view, id);
            if (beautyTwoButton == null) {
                break missingId;
            }
            id = IdResources.beauty3;
            RadioButton beautyThreeButton = (RadioButton) ViewFinder.findById(view, id);
            if (beautyThreeButton == null) {
                break missingId;
            }
            id = IdResources.beauty4;
            RadioButton beautyFourButton = (RadioButton) ViewFinder.findById(view, id);
            if (beautyFourButton == null) {
                break missingId;
            }
            id = IdResources.beauty5;
            RadioButton beautyFiveButton = (RadioButton) ViewFinder.findById(view, id);
            if (beautyFiveButton == null) {
                break missingId;
            }
            id = IdResources.cameraGLSurfaceView;
            // The same run-time cast rule holds for the library GL view: the layout must declare
            // this exact type, or a subclass of it, under cameraGLSurfaceView.
            CameraGLSurfaceViewWithTexture cameraGLSurfaceView = (CameraGLSurfaceViewWithTexture) ViewFinder.findById(view, id);
            if (cameraGLSurfaceView == null) {
                break missingId;
            }
            id = IdResources.contBeauty;
            LinearLayout beautyContainer = (LinearLayout) ViewFinder.findById(view, id);
            if (beautyContainer == null) {
                break missingId;
            }
            id = IdResources.contCapture;
            LinearLayout captureContainer = (LinearLayout) ViewFinder.findById(view, id);
            if (captureContainer == null) {
                break missingId;
            }
            id = IdResources.contFilter;
            LinearLayout filterContainer = (LinearLayout) ViewFinder.findById(view, id);
            if (filterContainer == null) {
                break missingId;
            }
            id = IdResources.contFrames;
            LinearLayout framesContainer = (LinearLayout) ViewFinder.findById(view, id);
            if (framesContainer == null) {
                break missingId;
            }
            id = IdResources.focusViewFrame;
            FocusView focusViewFrame = (FocusView) ViewFinder.findById(view, id);
            if (focusViewFrame == null) {
                break missingId;
            }
            id = IdResources.ivBack;
            ImageView ivBack = (ImageView) ViewFinder.findById(view, id);
            if (ivBack == null) {
                break missingId;
            }
            id = IdResources.ivBeauty;
            ImageView ivBeauty = (ImageView) ViewFinder.findById(view, id);
            if (ivBeauty == null) {
                break missingId;
            }
            id = IdResources.ivBlur;
            ImageView ivBlur = (ImageView) ViewFinder.findById(view, id);
            if (ivBlur == null) {
                break missingId;
            }
            id = IdResources.ivCapture;
            ImageView ivCapture = (ImageView) ViewFinder.findById(view, id);
            if (ivCapture == null) {
                break missingId;
            }
            id = IdResources.ivClickAnimation;
            ImageView ivClickAnimation = (ImageView) ViewFinder.findById(view, id);
            if (ivClickAnimation == null) {
                break missingId;
            }
            id = IdResources.ivCloseFilter;
            ImageView ivCloseFilter = (ImageView) ViewFinder.findById(view, id);
            if (ivCloseFilter == null) {
                break missingId;
            }
            id = IdResources.ivCloseFrames;
            ImageView ivCloseFrames = (ImageView) ViewFinder.findById(view, id);
            if (ivCloseFrames == null) {
                break missingId;
            }
            id = IdResources.ivFilter;
            ImageView ivFilter = (ImageView) ViewFinder.findById(view, id);
            if (ivFilter == null) {
                break missingId;
            }
            id = IdResources.ivFlash;
            ImageView ivFlash = (ImageView) ViewFinder.findById(view, id);
            if (ivFlash == null) {
                break missingId;
            }
            id = IdResources.ivFrameNumber;
            ImageView ivFrameNumber = (ImageView) ViewFinder.findById(view, id);
            if (ivFrameNumber == null) {
                break missingId;
            }
            id = IdResources.ivFrames;
            ImageView ivFrames = (ImageView) ViewFinder.findById(view, id);
            if (ivFrames == null) {
                break missingId;
            }
            id = IdResources.ivFramessss;
            ImageView ivFramesExtra = (ImageView) ViewFinder.findById(view, id);
            if (ivFramesExtra == null) {
                break missingId;
            }
            id = IdResources.ivGallery;
            ImageView ivGallery = (ImageView) ViewFinder.findById(view, id);
            if (ivGallery == null) {
                break missingId;
            }
            id = IdResources.ivRandom;
            ImageView ivRandom = (ImageView) ViewFinder.findById(view, id);
            if (ivRandom == null) {
                break missingId;
            }
            id = IdResources.ivSwitchCamera;
            ImageView ivSwitchCamera = (ImageView) ViewFinder.findById(view, id);
            if (ivSwitchCamera == null) {
                break missingId;
            }
            id = IdResources.ivTimer;
            ImageView ivTimer = (ImageView) ViewFinder.findById(view, id);
            if (ivTimer == null) {
                break missingId;
            }
            id = IdResources.ivTouchCapture;
            ImageView ivTouchCapture = (ImageView) ViewFinder.findById(view, id);
            if (ivTouchCapture == null) {
                break missingId;
            }
            id = IdResources.ivVignette;
            ImageView ivVignette = (ImageView) ViewFinder.findById(view, id);
            if (ivVignette == null) {
                break missingId;
            }
            id = IdResources.progressBar;
            AVLoadingIndicatorView progressBar = (AVLoadingIndicatorView) ViewFinder.findById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            id = IdResources.progressBarForTimer;
            TextView progressBarForTimer = (TextView) ViewFinder.findById(view, id);
            if (progressBarForTimer == null) {
                break missingId;
            }
            id = IdResources.recordProgress;
            DonutProgress recordProgress = (DonutProgress) ViewFinder.findById(view, id);
            if (recordProgress == null) {
                break missingId;
            }
            id = IdResources.rgBeauty;
            RadioGroup rgBeauty = (RadioGroup) ViewFinder.findById(view, id);
            if (rgBeauty == null) {
                break missingId;
            }
            id = IdResources.rvFilters;
            RecyclerView rvFilters = (RecyclerView) ViewFinder.findById(view, id);
            if (rvFilters == null) {
                break missingId;
            }
            id = IdResources.rvFrames;
            RecyclerView rvFrames = (RecyclerView) ViewFinder.findById(view, id);
            if (rvFrames == null) {
                break missingId;
            }
            id = IdResources.sbValue;
            SeekBar sbValue = (SeekBar) ViewFinder.findById(view, id);
            if (sbValue == null) {
                break missingId;
            }
            id = IdResources.slideDown;
            // No cast here, so this lookup can fail only by returning null.
            View slideDown = ViewFinder.findById(view, id);
            if (slideDown == null) {
                break missingId;
            }
            id = IdResources.slideUp;
            View slideUp = ViewFinder.findById(view, id);
            if (slideUp == null) {
                break missingId;
            }
            // The root passed to bind is cast to RelativeLayout only after all children are found,
            // so a root of another type fails here with ClassCastException even when every child
            // exists.
            return new CameraFragmentBinding((RelativeLayout) view, beautyOneButton, beautyTwoButton, beautyThreeButton, beautyFourButton, beautyFiveButton, cameraGLSurfaceView, beautyContainer, captureContainer, filterContainer, framesContainer, focusViewFrame, ivBack, ivBeauty, ivBlur, ivCapture, ivClickAnimation, ivCloseFilter, ivCloseFrames, ivFilter, ivFlash, ivFrameNumber, ivFrames, ivFramesExtra, ivGallery, ivRandom, ivSwitchCamera, ivTimer, ivTouchCapture, ivVignette, progressBar, progressBarForTimer, recordProgress, rgBeauty, rvFilters, rvFrames, sbValue, slideDown, slideUp);
        }
        // Reached only through a break. getResourceName turns the stored numeric id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        // NullPointerException is the missing-view signal, and its message carries the resource
        // name of the first id not found.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with the parent but with attachToRoot false, so the root takes layout params from
     * viewGroup without being added to it. The root is then added by hand only when attachToParent
     * is set. With attachToParent true, viewGroup must be non-null, or addView is called on null.
     */
    @NonNull
    public static CameraFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(LayoutResources.camera_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Binding runs after the optional attach, so a missing view throws even though root may
        // already have been added to viewGroup.
        return CameraFragmentBinding.bind(root);
    }

    /**
     * Returns the same object passed to bind as its view argument.
     */
    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
