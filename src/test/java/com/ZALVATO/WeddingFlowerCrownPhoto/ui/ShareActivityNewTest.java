/*
 * Drives ShareActivityNew under Robolectric and checks what the user sees. Each test starts the
 * activity with a "result_path" and a "type" extra, and open idles the main looper before any
 * check. The tests then look at which one of the five preview views is showing, and at any toast.
 * Clicks are checked through the intents they start: share, premium purchase, back and done. The
 * helpers write real files into the app's cache directory. Tests that need a valid image use jpg,
 * and tests that only need a path use an empty file or null.
 */
package com.ZALVATO.WeddingFlowerCrownPhoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.example.iaplibrary.PurchasePremiumActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.drawable.IdResources;
import app.resource.ids.BillingHelper;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityNewTest {
    /**
     * These are the five preview containers, and only one of them may show at a time.
     * assertOnlyShown needs that one to be VISIBLE and the other four to be GONE, so a new preview
     * kind must be added here or its visibility is never checked.
     */
    private static final int[] PREVIEWS = {IdResources.lay_image, IdResources.lay_video, IdResources.gifView, IdResources.pdfView, IdResources.svgView};

    /**
     * visible() attaches the activity to a window, so views are measured and laid out. The layout
     * checks further down depend on real widths, heights and positions. Idling afterwards runs
     * anything posted to the main looper during startup before a test reads the views.
     */
    private static ShareActivityNew open(String path, String type) {
        ShareActivityNew activity = Robolectric.buildActivity(ShareActivityNew.class,
                new Intent().putExtra("result_path", path).putExtra("type", type)).setup().visible().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes into the application's cache directory and overwrites any file with the same name. An
     * empty array gives an empty file, which is enough where a test only needs a path or writes
     * the file again afterwards.
     */
    private static File file(String name, byte[] content) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content);
        return file;
    }

    /**
     * The file starts empty and is then overwritten with a real 40x30 JPEG at quality 90, so image
     * decoders get valid data. Every call reuses the name "shot.jpg".
     */
    private static File jpg() throws IOException {
        File file = file("shot.jpg", new byte[0]);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Only the preview of the given id is shown. */
    private static void assertOnlyShown(Activity activity, int shown) {
        // An INVISIBLE preview fails here as well, because every id other than the shown one must
        // be exactly GONE.
        for (int id : PREVIEWS) {
            assertEquals(id == shown ? View.VISIBLE : View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void anImageShowsInTheZoomableView() throws IOException {
        ShareActivityNew activity = open(jpg().getPath(), "JPG");
        assertOnlyShown(activity, IdResources.lay_image);
        // The last test expects an error toast when loading fails, so no toast here means the
        // image took the normal path.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aGifShowsThroughGlide() throws IOException {
        // The GIF file is empty, so this only checks that the view got some drawable, not that any
        // frames were decoded.
        ShareActivityNew activity = open(file("a.gif", new byte[0]).getPath(), "GIF");
        assertOnlyShown(activity, IdResources.gifView);
        assertNotNull(((ImageView) activity.findViewById(IdResources.gifView)).getDrawable());
    }

    @Test
    public void anSvgIsDrawnAsAPicture() throws IOException {
        // The explicit width and height give the SVG a fixed 20x10 size to draw into a Picture.
        String svg = "<svg xmlns='http://www.w3.org/2000/svg' width='20' height='10'><rect width='20' height='10' fill='red'/></svg>";
        ShareActivityNew activity = open(file("a.svg", svg.getBytes(StandardCharsets.UTF_8)).getPath(), "SVG");
        assertOnlyShown(activity, IdResources.svgView);
        assertTrue(((ImageView) activity.findViewById(IdResources.svgView)).getDrawable() instanceof PictureDrawable);
    }

    @Test
    public void aPdfShowsItsFirstPage() throws IOException {
        // PDFBox saves a document with one default-size page over the empty file. The activity
        // renders that page into a bitmap.
        File pdf = file("a.pdf", new byte[0]);
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(pdf);
        }
        ShareActivityNew activity = open(pdf.getPath(), "PDF");
        assertOnlyShown(activity, IdResources.pdfView);
        assertTrue(((ImageView) activity.findViewById(IdResources.pdfView)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aVideoIsFittedPlaysOnATapAndRewinds() throws IOException {
        // The video file is empty and is never decoded. The test checks the path the view was
        // given and calls the view's listeners by hand.
        String path = file("a.mp4", new byte[0]).getPath();
        ShareActivityNew activity = open(path, "VIDEO");
        assertOnlyShown(activity, IdResources.lay_video);
        VideoView video = activity.findViewById(IdResources.video_loader);
        View play = activity.findViewById(IdResources.icon_video_play);
        View container = activity.findViewById(IdResources.layout_video_view);
        assertEquals(path, shadowOf(video).getVideoPath());

        // The prepared callback gets a player that reports 1920x1080. The activity fits the video
        // to the container width and keeps the aspect ratio. For example, a 1080-wide container
        // gives a height of (int)(1080 / 1.777...) = (int)607.5 = 607.
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override public int getVideoWidth() { return 1920; }
            @Override public int getVideoHeight() { return 1080; }
        });
        assertEquals(container.getWidth(), video.getLayoutParams().width);
        assertEquals((int) (container.getWidth() / (1920f / 1080f)), video.getLayoutParams().height);
        // Preparing the video also starts playback.
        assertTrue(video.isPlaying());

        // A tap is a down and an up event at the same point, 50 ms apart. Idling for a further
        // second lets any delayed tap handling run before the test expects playback paused and the
        // play icon shown.
        long now = SystemClock.uptimeMillis();
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, play.getVisibility());

        // After a completion, the activity rewinds to position 0 and shows the play icon again.
        video.start();
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(0, video.getCurrentPosition());
        assertEquals(View.VISIBLE, play.getVisibility());
    }

    @Test
    public void aFileThatCantBeShownToastsTheError() {
        // A null path with type "PNG" cannot be shown, so the activity toasts the "error" string.
        ShareActivityNew activity = open(null, "PNG");
        assertEquals(activity.getString(app.resource.ids.StringIds.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheFileThroughTheFileProvider() throws IOException {
        File image = jpg();
        ShareActivityNew activity = open(image.getPath(), "JPG");
        activity.findViewById(IdResources.rLayoutShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".fileProvider", stream.getAuthority());
    }

    @Test
    public void premiumOpensThePurchaseScreenAndTheBannerGoesOnlyOnAPurchase() {
        // The null path is enough here because only the premium UI is checked. An unpaid user sees
        // the banner.
        ShareActivityNew activity = open(null, "GIF");
        View banner = activity.findViewById(IdResources.lay_ad);
        assertEquals(View.VISIBLE, banner.getVisibility());
        activity.findViewById(IdResources.rLayoutPremium).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The purchase screen is started for a result with request code 1923. receiveResult below
        // delivers results back under that same request.
        assertEquals(1923, request.requestCode);
        assertEquals(PurchasePremiumActivity.class.getName(), request.intent.getComponent().getClassName());
        // The billing stand-in cancels: the user stays unpaid.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // A cancelled result left the banner in place. The banner and ad container are checked as
        // hidden only after the purchase flag is set and RESULT_OK is delivered.
        BillingHelper.setPurchased(activity, true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, activity.findViewById(IdResources.adContainerView).getVisibility());
    }

    @Test
    public void aPaidUserHasTheShareBarAtTheBottomBelowThePreview() throws IOException {
        // The purchase is recorded on the application before launch, so the activity is already
        // paid when it is created.
        BillingHelper.setPurchased(RuntimeEnvironment.getApplication(), true);
        ShareActivityNew activity = open(jpg().getPath(), "JPG");
        View bar = activity.findViewById(IdResources.bottomlayout);
        View preview = activity.findViewById(IdResources.rlShowCaseParent);
        assertEquals(View.GONE, activity.findViewById(IdResources.lay_ad).getVisibility());
        assertFalse(activity.findViewById(IdResources.rLayoutPremium).isShown());
        // The bar's bottom equals its parent's height, so the bar sits at the bottom. The preview
        // has some height and ends above the bar, and topL ends above the preview.
        assertEquals(((View) bar.getParent()).getHeight(), bar.getBottom());
        assertTrue(preview.getHeight() > 0);
        assertTrue(preview.getBottom() <= bar.getTop());
        assertTrue(activity.findViewById(IdResources.topL).getBottom() <= preview.getTop());
    }

    @Test
    public void backClosesAndDoneReturnsHome() {
        // Back finishes the activity. Done starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and
        // also finishes.
        ShareActivityNew back = open(null, "GIF");
        back.findViewById(IdResources.fabBack).performClick();
        assertTrue(back.isFinishing());

        ShareActivityNew done = open(null, "GIF");
        done.findViewById(IdResources.fabDone).performClick();
        Intent home = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(done.isFinishing());
    }
}
