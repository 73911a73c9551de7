/*
 * The home screen: it hides the toolbar, sends taps on the camera, edit, creations, privacy and
 * premium entries to the host activity or to other screens, and swaps button icons while they are
 * pressed. When the view is built it asks the host to show its ad container, and it asks the host
 * to hide it once the premium check passes, either on resume or after the purchase screen returns
 * with request code 1923. The host calls showExitDialog, which builds the exit confirmation on
 * first use and, for non-premium users, loads a native ad into the dialog's ad slot. The nativeAd
 * field is shared by the load callback, both dialog buttons and onDestroy. Each of them destroys
 * the held ad before clearing the field, and all but onDestroy first pause a playing video.
 */
package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ZALVATO.WeddingFlowerCrownPhoto.ui.MainActivity;
import com.ZALVATO.WeddingFlowerCrownPhoto.ui.SubActivity;
import com.example.iaplibrary.PurchasePremiumActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import base.ToolbarActivity;
import app.binding.HomeFragmentBinding;
import app.drawable.DrawableIds;
import app.drawable.IdResources;
import app.drawable.LayoutResources;
import app.drawable.StringIds;
import app.util.PanelAnimator;
import premium.PremiumChecker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

public class MainFragment extends Fragment implements View.OnTouchListener {
    /**
     * Built lazily by createExitDialog and then reused; it stays null until the first
     * showExitDialog call.
     */
    AlertDialog exitDialog = null;
    private PanelAnimator panelAnimator;

    View cameraButton;
    View editButton;
    TextView titleText;
    TextView privacyPolicyText;
    TextView privacyOptionText;
    View creationsButton;
    ImageView cameraIcon;
    ImageView editIcon;
    ImageView creationsIcon;
    TextView purchaseText;
    LinearLayout goPremiumLayout;

    /**
     * Ad slot inside the exit dialog layout, set in createExitDialog and filled by the load
     * callback.
     */
    RelativeLayout adContainer;
    /**
     * The native ad now on show, or null; any code that replaces or drops it destroys it first.
     */
    NativeAd nativeAd;
    HomeFragmentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.panelAnimator = PanelAnimator.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ToolbarActivity) getActivity()).getSupportActionBar().hide();
        ((ToolbarActivity) getActivity()).getSupportActionBar().setTitle(StringIds.app_name);
        ((ToolbarActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Each time the view is built, the host is asked to show its ad container; onResume hides
        // it again for premium users.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateAdVisibility(true);
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).setAdContainerVisible(true);
        }

        binding = HomeFragmentBinding.inflate(inflater, container, false);
        cameraButton = binding.btnCamera;
        editButton = binding.btnEdit;
        this.titleText = binding.tvHomeTitle;
        this.privacyPolicyText = binding.tvPrivacyPolicy;
        this.privacyOptionText = binding.tvPrivacyOption;
        this.creationsButton = binding.btnMyCreation;
        this.cameraIcon = binding.ivCamera;
        this.editIcon = binding.ivGallery;
        this.creationsIcon = binding.ivMyCreation;
        this.purchaseText = binding.tvGoPremium;
        this.goPremiumLayout = binding.llayoutGoPremium;

        cameraButton.setOnClickListener(this::onViewClick);
        creationsButton.setOnClickListener(this::onViewClick);
        privacyPolicyText.setOnClickListener(this::onViewClick);
        privacyOptionText.setOnClickListener(this::onViewClick);
        editButton.setOnClickListener(this::onViewClick);
        goPremiumLayout.setOnClickListener(this::onViewClick);

        // The font is read from the app's assets on each view creation.
        Typeface titleFont = Typeface.createFromAsset(getActivity().getAssets(), "greatvibes_regular.ttf");
        binding.tvHomeTitle.setTypeface(titleFont);
        
        // These touch listeners run alongside the click listeners above; onTouch returns false, so
        // the click still fires.
        cameraButton.setOnTouchListener(this);
        creationsButton.setOnTouchListener(this);
        editButton.setOnTouchListener(this);
        
        return binding.getRoot();
    }

    void onViewClick(View v){
        handleClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, so a purchase made elsewhere relabels the premium entry and
        // hides the host's ads; a non-premium result leaves both as they were.
        if (PremiumChecker.isPremium(getActivity())) {
            purchaseText.setText(StringIds.managePurchase);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).updateAdVisibility(false);
            } else if (getActivity() instanceof SubActivity) {
                ((SubActivity) getActivity()).setAdContainerVisible(false);
            }
        }
    }

    public void setPrivacyOptionVisible(boolean isVisible) {
        // Uses GONE rather than INVISIBLE, so the hidden entry takes no layout space.
        privacyOptionText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of openPremium's request 1923, with RESULT_OK and non-null data, is
        // handled; every other result is ignored.
        if (data == null || requestCode != 1923 || resultCode != Activity.RESULT_OK) return;
        String value;
        if (data.hasExtra("value")) {
            value = data.getStringExtra("value");
        } else {
            value = "";
        }
        // The returned value must equal "purchase" in any letter case and the premium check must
        // now pass; a returned "PURCHASE" while the check still fails changes nothing.
        if (value.equalsIgnoreCase("purchase") && PremiumChecker.isPremium(getActivity())) {
            purchaseText.setText(StringIds.managePurchase);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).updateAdVisibility(false);
            } else if (getActivity() instanceof SubActivity) {
                ((SubActivity) getActivity()).setAdContainerVisible(false);
            }
        }
    }


    private void handleClick(View v) {
        int id = v.getId();
        if (id == IdResources.tvPrivacyPolicy) {
            // The URL comes from a string resource; if no installed app can open it,
            // resolveActivity returns null and the tap does nothing.
            Uri address = Uri.parse(getActivity().getResources().getString(StringIds.privacy_policy_url));
            Intent openLink = new Intent(Intent.ACTION_VIEW, address);
            if (openLink.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(openLink);
                return;
            }
            return;
        }
        // These branches need MainActivity as the host; under another host they do nothing.
        boolean mainHost = getActivity() instanceof MainActivity;
        if (id == IdResources.tvPrivacyOption && mainHost) {
            ((MainActivity) getActivity()).showPrivacyOptionsForm();
        } else if (id == IdResources.btnCamera && mainHost) {
            ((MainActivity) getActivity()).openAction("CAMERA");
        } else if (id == IdResources.btnEdit && mainHost) {
            ((MainActivity) getActivity()).openAction("EDIT");
        } else if (id == IdResources.btnMyCreation && mainHost) {
            ((MainActivity) getActivity()).openAction("ACTION_GALLERY_CREATIONS");
        } else if (id == IdResources.llayoutGoPremium) {
            // Unlike the branches above, this one runs under any host.
            openPremium();
        }
   
    }

    /**
     * Starts the purchase screen for a result, so onActivityResult can relabel the premium entry
     * once it returns.
     */
    private void openPremium() {
        Intent premiumIntent = new Intent(getActivity(), PurchasePremiumActivity.class);
        premiumIntent.putExtra("fromActivity", "NoDialog");
        // The request code must match the 1923 check in onActivityResult.
        startActivityForResult(premiumIntent, 1923);
    }

    /**
     * Pressing one of the three buttons swaps its icon to the variant ending in 1, and lifting
     * restores the plain icon. Other actions and other views only return false. Every path returns
     * false, so the event is never consumed and the button's click listener still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                return false;
            }
            if (v.getId() == IdResources.btnEdit) {
                this.editIcon.setImageResource(DrawableIds.ic_gallery);
                return false;
            } else if (v.getId() == IdResources.btnCamera) {
                this.cameraIcon.setImageResource(DrawableIds.ic_camera);
                return false;
            } else if (v.getId() != IdResources.btnMyCreation) {
                return false;
            } else {
                this.creationsIcon.setImageResource(DrawableIds.ic_mycreation);
                return false;
            }
        } else if (v.getId() == IdResources.btnCamera) {
            this.cameraIcon.setImageResource(DrawableIds.ic_camera1);
            return false;
        } else if (v.getId() == IdResources.btnEdit) {
            this.editIcon.setImageResource(DrawableIds.ic_gallery1);
            return false;
        } else if (v.getId() != IdResources.btnMyCreation) {
            return false;
        } else {
            this.creationsIcon.setImageResource(DrawableIds.ic_mycreation1);
            return false;
        }
    }

    /**
     * There are three cases. With no dialog yet, it is built, which also starts an ad load, and
     * then shown. If the dialog is already showing, the call returns with no effect. If the dialog
     * is built but hidden, a fresh ad is requested for non-premium users, since the buttons
     * destroyed the last one, and the dialog is shown again.
     */
    public void showExitDialog() {
        if (this.exitDialog == null || this.exitDialog.isShowing()) {
            if (this.exitDialog == null) {
                createExitDialog();
            } else if (this.exitDialog != null) {
                return;
            }
        } else {
            if (!PremiumChecker.isPremium(getActivity())) {
                loadNativeAd();
            }
        }
        this.exitDialog.show();
    }

    public void createExitDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so back presses and outside taps leave it open; the yes and cancel
        // buttons are the only ways out.
        dialogBuilder.setCancelable(false);
        View view = View.inflate(getActivity(), LayoutResources.dialogexit, null);
        dialogBuilder.setView(view);
        RelativeLayout yes = view.findViewById(IdResources.yes);
        RelativeLayout cancel = view.findViewById(IdResources.cancel);
        // Assigned before loadNativeAd below, because the load callback adds the ad view into this
        // container.
        adContainer = view.findViewById(IdResources.adlayout);
        if (!PremiumChecker.isPremium(getActivity())) {
            loadNativeAd();
        }
        // Exit path: releases the ad, empties the slot, dismisses the dialog, then finishes the
        // host activity 200 ms later through a Handler on the current thread's looper.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NativeAd nativeAd = MainFragment.this.nativeAd;
                if (nativeAd != null) {
                    // A playing video is paused before destroy; the hasVideoContent test comes
                    // first, so image-only ads skip the playback check.
                    if (nativeAd.getMediaContent().getVideoController().hasVideoContent() && MainFragment.this.nativeAd.getMediaContent().getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        MainFragment.this.nativeAd.getMediaContent().getVideoController().pause();
                    }
                    MainFragment.this.nativeAd.destroy();
                    MainFragment.this.nativeAd = null;
                }
                MainFragment.this.adContainer.removeAllViews();
                MainFragment.this.exitDialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainFragment.this.getActivity().finish();
                    }
                }, 200);
            }
        });
        // Same cleanup as the yes button, but the activity stays open; the dialog object is kept,
        // so the next showExitDialog reuses it and requests a new ad.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NativeAd nativeAd = MainFragment.this.nativeAd;
                if (nativeAd != null) {
                    if (nativeAd.getMediaContent().getVideoController().hasVideoContent() && MainFragment.this.nativeAd.getMediaContent().getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        MainFragment.this.nativeAd.getMediaContent().getVideoController().pause();
                    }
                    MainFragment.this.nativeAd.destroy();
                    MainFragment.this.nativeAd = null;
                }
                MainFragment.this.adContainer.removeAllViews();
                MainFragment.this.exitDialog.dismiss();
            }
        });
        this.exitDialog = dialogBuilder.create();
        // The transparent window background lets the inflated layout's own shape show in place of
        // the default dialog frame.
        this.exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDestroy() {
        // An ad still held, such as one that loaded after the dialog closed, is destroyed here.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
            this.nativeAd = null;
        }
        super.onDestroy();
    }

    /**
     * Requests one native ad for the ad unit named by a string resource. On success the callback
     * inflates the ad layout, fills it with populateAdView and places it in adContainer in place
     * of anything already there.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), getString(StringIds.nativeadd));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                // The callback may arrive after the fragment has left its activity; in that case
                // the new ad is neither shown nor stored.
                if (MainFragment.this.getActivity() != null) {
                    NativeAdView adView = (NativeAdView) MainFragment.this.getLayoutInflater().inflate(LayoutResources.ad_unified, null);
                    // Loads can overlap, for example when the dialog is reopened quickly; the
                    // older ad is paused and destroyed before the newer one takes its place, so
                    // only one is held at a time.
                    if (MainFragment.this.nativeAd != null) {
                        if (MainFragment.this.nativeAd.getMediaContent().getVideoController().hasVideoContent() && MainFragment.this.nativeAd.getMediaContent().getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                            MainFragment.this.nativeAd.getMediaContent().getVideoController().pause();
                        }
                        MainFragment.this.nativeAd.destroy();
                        MainFragment.this.nativeAd = null;
                    }
                    MainFragment.this.nativeAd = unifiedNativeAd;
                    MainFragment.this.populateAdView(unifiedNativeAd, adView);
                    MainFragment.this.adContainer.removeAllViews();
                    MainFragment.this.adContainer.addView(adView);
                }
            }
        });
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        // Video ads start with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        // Each override only calls the superclass. A failed load leaves adContainer as it was, and
        // the dialog shows without a new ad.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view with the NativeAdView and fills it from the ad; missing optional
     * assets are hidden rather than left with stale text.
     */
    private void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(IdResources.ad_media);
        ImageView mainImage = adView.findViewById(IdResources.ad_image);
        // Video ads use the MediaView and hide the static image. Otherwise the first image, if
        // there is one, goes into the image view and the MediaView is hidden; an image ad with an
        // empty list leaves the image view blank.
        if (nativeAd.getMediaContent().hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImage.setVisibility(View.GONE);

        } else {
            adView.setImageView(mainImage);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAd.getImages();
            if (images.size() > 0) {
                mainImage.setImageDrawable(images.get(0).getDrawable());
            }
        }
        adView.setHeadlineView(adView.findViewById(IdResources.ad_headline));
        adView.setBodyView(adView.findViewById(IdResources.ad_body));
        adView.setCallToActionView(adView.findViewById(IdResources.ad_call_to_action));
        adView.setIconView(adView.findViewById(IdResources.ad_app_icon));
        adView.setPriceView(adView.findViewById(IdResources.ad_price));
        adView.setStarRatingView(adView.findViewById(IdResources.ad_stars));
        adView.setStoreView(adView.findViewById(IdResources.ad_store));
        adView.setAdvertiserView(adView.findViewById(IdResources.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // A missing icon is collapsed with GONE, while a missing price, store, rating or
        // advertiser uses INVISIBLE and keeps its layout space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // The rating arrives as a Double and is converted to float for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }

}
