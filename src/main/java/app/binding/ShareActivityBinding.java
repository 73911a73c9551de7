/*
 * Gives typed access to the share screen's views, from ad containers and top and bottom bars to
 * the image, video and show-case areas. The inflate overloads build LayoutResources.activity_share
 * and pass the root to bind. bind looks up each required child by id in a fixed order and throws
 * with the resource name of the first one missing. Several fields carry names that differ from
 * their ids, so the error message names the id, not the field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.drawable.IdResources;
import app.drawable.LayoutResources;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.gms.ads.AdView;

import views.ViewFinder;

public final class ShareActivityBinding {
    /**
     * Bound from id adContainerView, not from an id named adContainer.
     */
    @NonNull
    public final RelativeLayout adContainer;
    @NonNull
    public final AdView adView;
    /**
     * Bound from id bottomlayout, with a lower-case l.
     */
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final View dummyView;
    @NonNull
    public final ImageView fabBack;
    @NonNull
    public final ImageView fabDone;
    @NonNull
    public final ImageView gifView;
    /**
     * Bound from id icon_video_play; ivShowCase, layAd, layImage, layVideo, layoutVideoView,
     * rlShowCase and videoLoader likewise come from snake_case ids.
     */
    @NonNull
    public final ImageView iconVideoPlay;
    @NonNull
    public final SubsamplingScaleImageView ivShowCase;
    @NonNull
    public final RelativeLayout layAd;
    @NonNull
    public final RelativeLayout layImage;
    @NonNull
    public final CardView layVideo;
    @NonNull
    public final RelativeLayout layoutVideoView;
    @NonNull
    public final ImageView pdfView;
    @NonNull
    public final RelativeLayout rLayoutPremium;
    @NonNull
    public final RelativeLayout rLayoutShare;
    @NonNull
    public final LinearLayout rlShowCase;
    @NonNull
    public final RelativeLayout rlShowCaseParent;
    @NonNull
    public final ImageView svgView;
    /**
     * Bound from id topL.
     */
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView txtPremium;
    /**
     * Bound from id txtshare, all lower case.
     */
    @NonNull
    public final TextView txtShare;
    @NonNull
    public final VideoView videoLoader;
    @NonNull
    private final RelativeLayout rootView;

    private ShareActivityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adContainer, @NonNull AdView adView, @NonNull LinearLayout bottomLayout, @NonNull View dummyView, @NonNull ImageView fabBack, @NonNull ImageView fabDone, @NonNull ImageView gifView, @NonNull ImageView iconVideoPlay, @NonNull SubsamplingScaleImageView ivShowCase, @NonNull RelativeLayout layAd, @NonNull RelativeLayout layImage, @NonNull CardView layVideo, @NonNull RelativeLayout layoutVideoView, @NonNull ImageView pdfView, @NonNull RelativeLayout rLayoutPremium, @NonNull RelativeLayout rLayoutShare, @NonNull LinearLayout rlShowCase, @NonNull RelativeLayout rlShowCaseParent, @NonNull ImageView svgView, @NonNull RelativeLayout topLayout, @NonNull TextView txtPremium, @NonNull TextView txtShare, @NonNull VideoView videoLoader) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adView = adView;
        this.bottomLayout = bottomLayout;
        this.dummyView = dummyView;
        this.fabBack = fabBack;
        this.fabDone = fabDone;
        this.gifView = gifView;
        this.iconVideoPlay = iconVideoPlay;
        this.ivShowCase = ivShowCase;
        this.layAd = layAd;
        this.layImage = layImage;
        this.layVideo = layVideo;
        this.layoutVideoView = layoutVideoView;
        this.pdfView = pdfView;
        this.rLayoutPremium = rLayoutPremium;
        this.rLayoutShare = rLayoutShare;
        this.rlShowCase = rlShowCase;
        this.rlShowCaseParent = rlShowCaseParent;
        this.svgView = svgView;
        this.topLayout = topLayout;
        this.txtPremium = txtPremium;
        this.txtShare = txtShare;
        this.videoLoader = videoLoader;
    }

    @NonNull
    public static ShareActivityBinding bind(@NonNull View view) {
        // The id being looked up; reported by name when its view is missing.
        int id;
        // Each step records its id before searching, so a break leaves id naming the first view
        // not found, and later ids are never searched.
        missingId: {
            id = IdResources.adContainerView;
            RelativeLayout adContainer = (RelativeLayout) ViewFinder.findById(view, id);
            if (adContainer == null) {
                break missingId;
            }
            id = IdResources.adView;
            // AdView, SubsamplingScaleImageView and CardView lookups are cast at run time, so a
            // layout that declares another type under these ids throws ClassCastException instead
            // of the missing-view error.
            AdView adView = (AdView) ViewFinder.findById(view, id);
            if (adView == null) {
                break missingId;
            }
            id = IdResources.bottomlayout;
            LinearLayout bottomLayout = (LinearLayout) ViewFinder.findById(view, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = IdResources.dummyView;
            // Kept as a plain View with no cast, so any view type under dummyView is accepted.
            View dummyView = ViewFinder.findById(view, id);
            if (dummyView == null) {
                break missingId;
            }
            id = IdResources.fabBack;
            ImageView fabBack = (ImageView) ViewFinder.findById(view, id);
            if (fabBack == null) {
                break missingId;
            }
            id = IdResources.fabDone;
            ImageView fabDone = (ImageView) ViewFinder.findById(view, id);
            if (fabDone == null) {
                break missingId;
            }
            id = IdResources.gifView;
            ImageView gifView = (ImageView) ViewFinder.findById(view, id);
            if (gifView == null) {
                break missingId;
            }
            id = IdResources.icon_video_play;
            ImageView iconVideoPlay = (ImageView) ViewFinder.findById(view, id);
            if (iconVideoPlay == null) {
                break missingId;
            }
            id = IdResources.iv_show_case;
            SubsamplingScaleImageView ivShowCase = (SubsamplingScaleImageView) ViewFinder.findById(view, id);
            if (ivShowCase == null) {
                break missingId;
            }
            id = IdResources.lay_ad;
            RelativeLayout layAd = (RelativeLayout) ViewFinder.findById(view, id);
            if (layAd == null) {
                break missingId;
            }
            id = IdResources.lay_image;
            RelativeLayout layImage = (RelativeLayout) ViewFinder.findById(view, id);
            if (layImage == null) {
                break missingId;
            }
            id = IdResources.lay_video;
            CardView layVideo = (CardView) ViewFinder.findById(view, id);
            if (layVideo == null) {
                break missingId;
            }
            id = IdResources.layout_video_view;
            RelativeLayout layoutVideoView = (RelativeLayout) ViewFinder.findById(view, id);
            if (layoutVideoView == null) {
                break missingId;
            }
            id = IdResources.pdfView;
            ImageView pdfView = (ImageView) ViewFinder.findById(view, id);
            if (pdfView == null) {
                break missingId;
            }
            id = IdResources.rLayoutPremium;
            RelativeLayout rLayoutPremium = (RelativeLayout) ViewFinder.findById(view, id);
            if (rLayoutPremium == null) {
                break missingId;
            }
            id = IdResources.rLayoutShare;
            RelativeLayout rLayoutShare = (RelativeLayout) ViewFinder.findById(view, id);
            if (rLayoutShare == null) {
                break missingId;
            }
            id = IdResources.rl_show_case;
            LinearLayout rlShowCase = (LinearLayout) ViewFinder.findById(view, id);
            if (rlShowCase == null) {
                break missingId;
            }
            id = IdResources.rlShowCaseParent;
            RelativeLayout rlShowCaseParent = (RelativeLayout) ViewFinder.findById(view, id);
            if (rlShowCaseParent == null) {
                break missingId;
            }
            id = IdResources.svgView;
            ImageView svgView = (ImageView) ViewFinder.findById(view, id);
            if (svgView == null) {
                break missingId;
            }
            id = IdResources.topL;
            RelativeLayout topLayout = (RelativeLayout) ViewFinder.findById(view, id);
            if (topLayout == null) {
                break missingId;
            }
            id = IdResources.txtPremium;
            TextView txtPremium = (TextView) ViewFinder.findById(view, id);
            if (txtPremium == null) {
                break missingId;
            }
            id = IdResources.txtshare;
            TextView txtShare = (TextView) ViewFinder.findById(view, id);
            if (txtShare == null) {
                break missingId;
            }
            id = IdResources.video_loader;
            VideoView videoLoader = (VideoView) ViewFinder.findById(view, id);
            if (videoLoader == null) {
                break missingId;
            }
            // The root is cast to RelativeLayout only after all 23 children are found.
            return new ShareActivityBinding((RelativeLayout) view, adContainer, adView, bottomLayout, dummyView, fabBack, fabDone, gifView, iconVideoPlay, ivShowCase, layAd, layImage, layVideo, layoutVideoView, pdfView, rLayoutPremium, rLayoutShare, rlShowCase, rlShowCaseParent, svgView, topLayout, txtPremium, txtShare, videoLoader);
        }
        // Reached only through a break; getResourceName converts the stored numeric id into the
        // resource name used in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shortcut with no parent: the root gets no parent layout params and is never attached.
     */
    @NonNull
    public static ShareActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return ShareActivityBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ShareActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here; attaching is done below by hand, and only when
        // attachToParent is true.
        View root = layoutInflater.inflate(LayoutResources.activity_share, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true; bind runs after this
            // add.
            viewGroup.addView(root);
        }
        return ShareActivityBinding.bind(root);
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
