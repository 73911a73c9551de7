/*
 * Runs the app's main screen: it loads the layout, asks ConsentManager for consent, and starts the
 * mobile ads SDK and a banner once ad requests are allowed. Two atomic flags make the banner wait
 * for both consent and the ad container's first layout. It opens on MainFragment and routes
 * fragment actions to the image picker, camera fragment, saved-creations activity, editor or
 * collage preview. Picked images pass through CropActivity, and that result or a camera result
 * opens the editor. It also feeds asset bitmaps to the CGE native library and forwards lifecycle
 * calls to the banner.
 */
package com.ZALVATO.WeddingFlowerCrownPhoto.ui;

import premium.PremiumChecker;
import utils.AppUtils;
import app.util.ImageShareHelper;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.camera.CameraFragment;
import app.camera.EditorFragment;
import app.camera.MainFragment;
import app.camera.PreviewFragment;
import app.drawable.AnimResources;
import app.util.ConsentManager;
import app.drawable.IdResources;
import app.drawable.LayoutResources;
import app.drawable.StringIds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.FormError;

import ads.InterstitialAds;
import ads.InterstitialAdsBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.wysaid.nativePort.CGENativeLibrary;

import base.ToolbarActivity;

public class MainActivity extends ToolbarActivity implements InterstitialAds.Listener {
    Toolbar toolbar;
    private ConsentManager consentManager;
    AdView adView;
    RelativeLayout adContainer;
    /**
     * Static, so other classes can reach the instance built in onCreate with this activity as its
     * listener.
     */
    public static InterstitialAds interstitialAds;
    private AppUtils appUtils;
    private ImageShareHelper fileHelper;
    /**
     * Public flag read by isCropped and written by setHasCropped; nothing else in this class
     * changes it.
     */
    public boolean hasCropped;
    /**
     * Set once, so SDK initialization runs at most once even though both onCreate and the consent
     * callback call initMobileAds.
     */
    private final AtomicBoolean adInitStarted = new AtomicBoolean(false);
    /**
     * Source image for a result with request code 202; a null value makes that result be ignored.
     */
    private Uri cameraImageUri;
    /**
     * Becomes true on the first global layout of the ad container; both banner-loading paths read
     * it.
     */
    private AtomicBoolean layoutReady = new AtomicBoolean(false);


    private void initMobileAds() {
        // getAndSet returns the old value, so only the first caller gets past this check.
        if (adInitStarted.getAndSet(true)) {
            return; // prevent multiple attempts
        }
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // Covers the order where the container was laid out before ads could be requested, so
        // onLayoutReady skipped the banner.
        if (layoutReady.get()) {
            loadBannerAd();
        }
    }
    /**
     * Callback of loadConsentForm; a form error is only logged, and ad start-up still depends only
     * on canRequestAds.
     */
    private void handleConsentResult(@Nullable FormError consentError) {
        if (consentError != null) {
            Log.e(
                    "MyActivity",
                    String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
        }

        if (consentManager.canRequestAds()) {
            initMobileAds();
        }

        // The privacy option is switched on only if MainFragment is visible right now; otherwise
        // this call does not switch it on.
        if (consentManager.isPrivacyOptionsRequired()) {
            MainFragment mainFragment =
                    (MainFragment) getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
            if (mainFragment != null && mainFragment.isVisible()) {
                mainFragment.setPrivacyOptionVisible(true);
            }
        }
    }


    private void onLayoutReady() {
        // The global layout listener fires on every layout pass and is never removed; getAndSet
        // makes only the first pass eligible. If ads were not allowed then, initMobileAds loads
        // the banner later.
        if (!layoutReady.getAndSet(true) && consentManager.canRequestAds()) {
            loadBannerAd();
        }
    }

    private void showConsentError(@Nullable FormError consentError) {
        if (consentError != null) {
            Toast.makeText(MainActivity.this, consentError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void loadAndShowInterstitialAd() {
        // Premium users get no interstitial; others call loadAd and showAd back to back.
        if (!PremiumChecker.isPremium(this)) {
            interstitialAds.loadAd();
            interstitialAds.showAd();
        }
    }

    public void setHasCropped(boolean value) {
        hasCropped = value;
    }


    /**
     * Creates a new AdView on each call and clears the container first, so the container never
     * holds more than one banner.
     */
    private void loadBannerAd() {
        if (!PremiumChecker.isPremium(this)) {
            adView = new AdView(this);
            adView.setAdUnitId(getString(StringIds.add_id));
            adView.setAdSize(AppUtils.getInstance().getAdSize(this));
            adContainer.removeAllViews();
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    public void updateAdVisibility(boolean isVisible) {
        // Visible only when the caller asks for it, canShowAds allows it and the user is not
        // premium; otherwise GONE, which frees the space.
        adContainer.setVisibility(isVisible && canShowAds() && !PremiumChecker.isPremium(this) ? View.VISIBLE : View.GONE);
    }

    public void showPrivacyOptionsForm() {
        consentManager.showPrivacyOptionsForm(MainActivity.this, formError -> showConsentError(formError));
    }

    /**
     * A null or unknown tag does nothing. CAMERA uses MainFragment as its return tag, SAMPLE
     * passes none, and ACTION_GALLERY_CREATIONS starts a separate activity.
     */
    public void openAction(String tag) {
        if (tag == null) return;

        if (tag.equals("EDIT")) {
            appUtils.openImagePicker(this);
        } else if (tag.equals("CAMERA")) {
            replaceFragment(CameraFragment.class.getName(), MainFragment.class.getName(), null);
        } else if (tag.equals("ACTION_GALLERY_CREATIONS")) {
            startActivity(new Intent(this, MyFolderFragmentNew.class));
        } else if (tag.equals("SAMPLE")) {
            replaceFragment(MainFragment.class.getName(), null, null);
        }
    }


    /**
     * Opens the editor on the image; back returns to the camera if a CameraFragment is attached,
     * otherwise to MainFragment.
     */
    public void onImageSelected(String imagePath) {
        if (imagePath != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(CameraFragment.class.getName());
            String returnTag = fragment != null ? CameraFragment.class.getName() : MainFragment.class.getName();
            openEditorWithImage(imagePath, returnTag);
        }
    }

    /**
     * Nothing happens after an interstitial closes.
     */
    @Override
    public void onAdClosed() {

    }

    /**
     * The path goes in as one string under "SELECTED_IMAGES" and the editor is added through
     * addFragment, not replaceFragment.
     */
    public void openEditorWithImage(String imagePath, String returnTag) {
        if (imagePath != null) {
            Bundle args = new Bundle();
            args.putString("SELECTED_IMAGES", imagePath);
            addFragment(EditorFragment.class.getName(), returnTag, args);
        }
    }

    /**
     * Uses the same "SELECTED_IMAGES" key, but as a list, with the count under "id"; the return
     * tag is always CameraFragment.
     */
    public void openCollageWithImages(ArrayList<String> selectedImages, Integer numberOfImages) {
        Bundle args = new Bundle();
        args.putInt("id", numberOfImages);
        args.putStringArrayList("SELECTED_IMAGES", selectedImages);
        addFragment(PreviewFragment.class.getName(), CameraFragment.class.getName(), args);
    }

    public boolean isCropped() {
        return hasCropped;
    }

    public void startCrop(String imagePath) {
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("path", imagePath);
        // Request code 1111 is the value the crop branch of onActivityResult matches.
        startActivityForResult(intent, 1111);
        overridePendingTransition(AnimResources.slide_in_right, AnimResources.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from the picker, camera or crop are dropped here.
        if (resultCode != RESULT_OK) return;

        String imagePath = null;

        if (requestCode == AppUtils.PICK_IMAGE_REQUEST) {
            // A picked image goes to cropping first; the editor opens only once CropActivity
            // returns.
            if (data != null) {
                startCrop(fileHelper.getPathFromIntent(this, data));
            }
            return;
        } else if (requestCode == 202) {
            // CAMERA
            if (cameraImageUri == null) return;
            // A copy of the camera image is saved with a ".jpg" suffix, and the returned path
            // opens the editor.
            imagePath = fileHelper.saveImageFromUri(this, cameraImageUri, ".jpg");
        } else if (requestCode == 1111) {
            // CROP
            String result = data.hasExtra("crop")
                    ? data.getStringExtra("crop")
                    : "";

            // A missing "crop" extra becomes "", which fails this check and shows the error toast.
            if (!result.equals("success")) {
                Toast.makeText(this, getString(StringIds.something_went_wrong), Toast.LENGTH_SHORT).show();
                return;
            }

            if (!data.hasExtra("path")) return;
            imagePath = data.getStringExtra("path");
        } else {
            return;
        }

        // Example: crop returns "success" with a path while a CameraFragment is attached, so the
        // editor opens with CameraFragment as its return tag.
        onImageSelected(imagePath);
    }


    @Override
    public void onBackPressed() {
        CameraFragment cameraFragment = (CameraFragment) getSupportFragmentManager().findFragmentByTag(CameraFragment.class.getName());
        MainFragment mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        EditorFragment editorFragment = (EditorFragment) getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
        // The first visible fragment in the order camera, main, editor handles back; if none is
        // visible, the default behaviour runs.
        if (cameraFragment != null && cameraFragment.isVisible()) {
            cameraFragment.handleBack();
        } else if (mainFragment != null && mainFragment.isVisible()) {
            mainFragment.showExitDialog();
        } else if (editorFragment != null && editorFragment.isVisible()) {
            editorFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.activity_main);
        toolbar = findViewById(IdResources.toolbar);
        adContainer = findViewById(IdResources.adContainerView);

        consentManager = ConsentManager.getInstance(getApplicationContext());
        // The result arrives later through handleConsentResult.
        consentManager.loadConsentForm(this, consentError -> handleConsentResult(consentError));

        // Checked right away as well, so if requests are already allowed the SDK starts without
        // waiting for the form callback.
        if (consentManager.canRequestAds()) {
            initMobileAds();
        }

        adContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(() -> onLayoutReady());

        // The test device id comes from a string resource and is applied to every later ad
        // request.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(getString(StringIds.deviceId))).build();

        MobileAds.setRequestConfiguration(requestConfiguration);
        interstitialAds = InterstitialAdsBuilder.create(this, this).build();

        setSupportActionBar(toolbar);
        // The toolbar is made the action bar and then hidden at once.
        getSupportActionBar().hide();

        appUtils = AppUtils.getInstance();
        fileHelper = ImageShareHelper.getInstance();
        openAction("SAMPLE");
        // Registered before any filter in a fragment asks the native library for an image.
        CGENativeLibrary.setLoadImageCallback(imageLoadCallback, null);
        loadAndShowInterstitialAd();
    }


    /**
     * The native library passes an asset path as name; this callback returns null if that asset
     * cannot be opened.
     */
    public CGENativeLibrary.LoadImageCallback imageLoadCallback = new CGENativeLibrary.LoadImageCallback() {

        @Override
        public Bitmap loadImage(String name, Object arg) {
            Log.i("libCGE_java", "Loading file: " + name);
            AssetManager am = getAssets();
            InputStream is;
            try {
                is = am.open(name);
            } catch (IOException e) {
                Log.e("libCGE_java", "Can not open file " + name);
                return null;
            }

            Bitmap bmp = BitmapFactory.decodeStream(is);
            try { is.close(); } catch (IOException ignored) { }
            return bmp;
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            Log.i("libCGE_java", "Loading bitmap over, you can choose to recycle or cache");
            // The bitmap is recycled as soon as the native side reports it is finished, so it must
            // not be used afterwards.
            bmp.recycle();
        }
    };

    @Override
    public void onDestroy() {
        // adView stays null when no banner was created (premium user or no consent), hence these
        // null checks.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
