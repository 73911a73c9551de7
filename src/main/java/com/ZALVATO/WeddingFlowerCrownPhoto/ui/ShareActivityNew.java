/*
 * Shows a saved result file chosen by the "type" intent extra and found at "result_path" (a video,
 * GIF, SVG, PDF or any other image), and lets the user share it or open the premium purchase
 * screen. onCreate binds the views and picks one preview widget per type, hiding the rest. It then
 * loads a banner ad and shows the ad and premium strip only for non-premium users. For video, the
 * path is set only after a layout pass, so fitVideoToView can size the VideoView against a
 * measured container. Taps toggle playback and completion rewinds. The ad follows onPause,
 * onResume and onDestroy, and a successful purchase (request code 1923) hides the strip.
 */
package com.ZALVATO.WeddingFlowerCrownPhoto.ui;

import utils.AppUtils;
import premium.PremiumChecker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.example.iaplibrary.PurchasePremiumActivity;
import com.google.android.gms.ads.AdView;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.ImageType;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import app.drawable.DrawableIds;
import app.drawable.IdResources;
import app.drawable.StringIds;

import app.binding.ShareActivityBinding;

import download.DownloadViewModel;

public class ShareActivityNew extends AppCompatActivity {
    private AppUtils shareHelper;
    AdView adView;
    
    private String filePath;
    String fileType;
    private DownloadViewModel downloadViewModel;
    boolean clickLocked = false;

    RelativeLayout shareLayout, premiumLayout, imageLayout, videoContainer, premiumBanner, adContainer;
    CardView videoCard;
    SubsamplingScaleImageView imageView;
    ImageView gifView, pdfView, svgView, playButton, backButton, homeButton;
    VideoView videoView;
    LinearLayout previewLayout;

    ShareActivityBinding binding;

    private void handleOptionClick(View v) {
        if (v.getId() == IdResources.rLayoutShare) {
            if (fileType.equals("VIDEO")) {
                shareHelper.shareFile(this, filePath, "video/*");
            } else if (fileType.equals("PDF")) {
                AppUtils.sharePdf(this, filePath);
            } else if (fileType.equals("GIF")) {
                AppUtils.shareGif(this, filePath);
            } else if (fileType.equals("SVG")) {
                AppUtils.shareSvg(this, filePath);
            } else {
                shareHelper.shareFile(ShareActivityNew.this, filePath, "image/*");
            }
        } else if (v.getId() == IdResources.rLayoutPremium) {
            Intent i = new Intent(ShareActivityNew.this, PurchasePremiumActivity.class);
            i.putExtra("fromActivity", "NoDialog");
            // request code of the premium purchase screen, checked in onActivityResult
            startActivityForResult(i, 1923);
        }
    }

    /**
     * The play button is visible exactly while playback is paused, so it doubles as the paused
     * indicator.
     */
    private void toggleVideoPlayback() {
        if (videoView.isPlaying()) {
            playButton.setVisibility(View.VISIBLE);
            videoView.pause();
        } else {
            playButton.setVisibility(View.GONE);
            videoView.start();
        }
    }

    /**
     * Runs on completion: it rewinds to the first frame and shows the play button, but playback
     * does not restart until the next tap.
     */
    private void resetVideo() {
        playButton.setVisibility(View.VISIBLE);
        videoCard.invalidate();
        videoView.seekTo(0);
    }

    /**
     * Letterboxes while keeping the aspect ratio. For example, a 1920x1080 video (1.78) in a
     * 1000x1000 container is wider, so it gets width 1000 and height (int)(1000/1.78) = 562. A
     * 720x1280 video (0.5625) gets height 1000 and width 562. This needs a laid-out container,
     * which is why the path is set from onGlobalLayout.
     */
    private void fitVideoToView(MediaPlayer player) {
        float videoWidth = player.getVideoWidth();
        float videoHeight = player.getVideoHeight();
        float videoProportion = videoWidth / videoHeight;

        int containerWidth = videoContainer.getWidth();
        int containerHeight = videoContainer.getHeight();
        float containerProportion = (float) containerWidth / (float) containerHeight;

        ViewGroup.LayoutParams lp = videoView.getLayoutParams();

        if (videoProportion > containerProportion) {
            lp.width = containerWidth;
            lp.height = (int) ((float) containerWidth / videoProportion);
        } else {
            lp.width = (int) (videoProportion * (float) containerHeight);
            lp.height = containerHeight;
        }

        videoView.setLayoutParams(lp);
        playButton.setVisibility(View.GONE);
        videoView.start();
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task has the activities above
     * it cleared; finish() also closes this screen.
     */
    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // The fields assigned below are only aliases for views held by this binding.
        binding = ShareActivityBinding.inflate(getLayoutInflater());

        setContentView(binding.getRootView());

            shareLayout = binding.rLayoutShare;
            premiumLayout = binding.rLayoutPremium;
            imageView = binding.ivShowCase;
            imageLayout = binding.layImage;
            videoCard = binding.layVideo;
            gifView = binding.gifView;
            pdfView = binding.pdfView;
            svgView = binding.svgView;
            previewLayout = binding.rlShowCase;
            videoContainer = binding.layoutVideoView;
            videoView = binding.videoLoader;
            playButton = binding.iconVideoPlay;
            premiumBanner = binding.layAd;
            adContainer = binding.adContainer;
            backButton = binding.fabBack;
            homeButton = binding.fabDone;

        // Both layouts go through onClick, which dispatches and then schedules the click-lock
        // reset.
        shareLayout.setOnClickListener(this::onClick);
        premiumLayout.setOnClickListener(this::onClick);

        shareHelper = AppUtils.getInstance();
        // The extras are read without defaults, and fileType must be non-null because every branch
        // below calls equals on it.
        filePath = getIntent().getStringExtra("result_path");
        fileType = getIntent().getStringExtra("type");
        // Activity-scoped ViewModel; this class uses it only to call setClosed(true) in onDestroy.
        downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);

        // Each branch makes exactly one of the five preview views visible and hides the other
        // four.
        if (fileType.equals("VIDEO")) {
            imageLayout.setVisibility(View.GONE);
            videoCard.setVisibility(View.VISIBLE);
            gifView.setVisibility(View.GONE);
            pdfView.setVisibility(View.GONE);
            svgView.setVisibility(View.GONE);

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    fitVideoToView(player);
                }
            });

            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    resetVideo();
                }
            });

            // Returning false leaves the error to VideoView's default handling.
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });

            // onSingleTapConfirmed fires only for a tap that is not part of a double tap, so a
            // double tap does not toggle playback twice.
            final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    toggleVideoPlayback();
                    return true;
                }
            });

            videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every event, so the detector receives the full
                    // down/up sequence it needs to recognise a tap.
                    gestureDetector.onTouchEvent(event);
                    return true;
                }
            });

            // Load the video inside the layout after a layout pass to make sure the container has a size at this point
            ViewTreeObserver viewTreeObserver = videoContainer.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the path is set once and not on every
                    // later layout pass.
                    videoContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Preparation is asynchronous; onPrepared then calls fitVideoToView, which
                    // also starts playback.
                    videoView.setVideoPath(filePath);
                    videoView.requestFocus();
                }
            });
        } else if (fileType.equals("GIF")) {
            imageLayout.setVisibility(View.GONE);
            videoCard.setVisibility(View.GONE);
            gifView.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);
            svgView.setVisibility(View.GONE);

            // No disk cache is kept for this path. The loading drawable shows until decoding ends,
            // and the error drawable shows if the load fails.
            com.bumptech.glide.Glide.with(ShareActivityNew.this)
                    .load(filePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(DrawableIds.ic_loading)
                    .error(DrawableIds.ic_loaderror)
                    .into(gifView);
        } else if (fileType.equals("SVG")) {
            imageLayout.setVisibility(View.GONE);
            videoCard.setVisibility(View.GONE);
            gifView.setVisibility(View.GONE);
            pdfView.setVisibility(View.GONE);
            svgView.setVisibility(View.VISIBLE);

            try {
                // The SVG is rendered to a Picture at its document size. If reading or parsing
                // fails, only a stack trace is printed and the view stays empty, with no toast,
                // unlike the PDF and image branches.
                SVG svg = SVG.getFromInputStream(new FileInputStream(filePath));
                PictureDrawable drawable = new PictureDrawable(svg.renderToPicture());
                svgView.setImageDrawable(drawable);
            } catch (IOException | SVGParseException e) {
                e.printStackTrace();
            }
        } else if (fileType.equals("PDF")) {
            imageLayout.setVisibility(View.GONE);
            videoCard.setVisibility(View.GONE);
            gifView.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            svgView.setVisibility(View.GONE);

            try {
                // PDFBox on Android needs its resource loader initialised with a context before
                // any document is loaded.
                PDFBoxResourceLoader.init(getApplicationContext());
                PDDocument document = PDDocument.load(new File(filePath));

                //creating the PDFRenderer
                PDFRenderer pdfRenderer = new PDFRenderer(document);

                //rendering the page
                Bitmap bmp = pdfRenderer.renderImage(0, 1, ImageType.RGB);
                // Only page index 0 is rendered, at scale 1 in RGB; the document is closed once
                // the bitmap exists.
                document.close();

                // set the view
                pdfView.setImageBitmap(bmp);

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(ShareActivityNew.this, getResources().getString(app.resource.ids.StringIds.error), Toast.LENGTH_SHORT).show();
            }

        } else {
            videoCard.setVisibility(View.GONE);
            gifView.setVisibility(View.GONE);
            pdfView.setVisibility(View.GONE);
            svgView.setVisibility(View.GONE);

            imageLayout.setVisibility(View.VISIBLE);
            try {
                // The catch also covers Error (for example, running out of memory while decoding),
                // so a failure shows a toast instead of ending the activity.
                imageView.setImage(ImageSource.uri(Uri.fromFile(new File(filePath))));
            } catch (Error | Exception e) {
                e.printStackTrace();
                Toast.makeText(ShareActivityNew.this, getResources().getString(app.resource.ids.StringIds.error), Toast.LENGTH_SHORT).show();
            }
        }

        // loadAd does its own premium check; the visibility of the ad container is set separately
        // just below.
        loadAd();

        // setBannerVisible checks premium status again, so a premium user always ends up with the
        // banner and the ad container hidden.
        if (PremiumChecker.isPremium(this)) {
            setBannerVisible(false);
        } else {
            setBannerVisible(true);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainActivity();
            }
        });
    }

    @Override
    public void onDestroy() {
        // adView stays null for premium users, because loadAd never creates it for them.
        if (adView != null) {
            adView.destroy();
        }
        downloadViewModel.setClosed(true);
        super.onDestroy();
    }

    @Override
    public void onPause() {

        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Each call builds a new BANNER-sized AdView and replaces any previous child of adContainer.
     * The field then points at the new view for pause, resume and destroy.
     */
    public void loadAd() {
        if (!PremiumChecker.isPremium(this)) {
            adView = new AdView(this);
            adView.setAdUnitId(getString(StringIds.add_id));
            adView.setAdSize(AdSize.BANNER);
            adContainer.removeAllViews();
            adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * Dispatches first, then schedules clickLocked to reset.
     */
    protected void onClick(View v) {
        handleOptionClick(v);
        clearClickLock();
    }


    /**
     * A no-argument Handler binds to the calling thread's looper, which is the main thread here.
     * After 500 ms, clickLocked is set back to false, and the posted runnable keeps a reference to
     * the activity until then.
     */
    public void clearClickLock(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                clickLocked = false;
            }
        }, 500);
    }

    /**
     * Both views are shown only when visible is true and the user is not premium; every other
     * combination hides both.
     */
    public void setBannerVisible(boolean visible) {
        if (visible && !PremiumChecker.isPremium(this)) {
            premiumBanner.setVisibility(View.VISIBLE);
            adContainer.setVisibility(View.VISIBLE);
        } else {
            premiumBanner.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 1923 matches the request code used in handleOptionClick. The strip is hidden only when the
     * result is RESULT_OK and PremiumChecker confirms premium; otherwise it stays as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1923) {
            if (resultCode == RESULT_OK) {
                if (PremiumChecker.isPremium(this)) {
                    setBannerVisible(false);
                }
            }
        }
    }
}
