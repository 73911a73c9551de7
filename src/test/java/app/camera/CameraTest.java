/*
 * Drives the camera screen inside a Robolectric MainActivity and checks what its controls do. It
 * covers the filter rule and intensity sent to the GL camera view, the shots handed to the collage
 * screen, the frame, timer and flash icons, the gallery thumbnail read from a test media provider,
 * and the back button. A shadow records the rule and intensity in static fields. openCamera opens
 * the camera fragment before each test and keeps it in a field. Helpers then find views inside
 * that fragment, send clicks or synthetic touch strokes, and advance the paused main looper by
 * fixed times so posted and delayed work runs before each assertion.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ZALVATO.WeddingFlowerCrownPhoto.ui.CropActivity;
import com.ZALVATO.WeddingFlowerCrownPhoto.ui.MainActivity;
import com.ZALVATO.WeddingFlowerCrownPhoto.ui.ShareActivityNew;
import com.ZALVATO.WeddingFlowerCrownPhoto.ui.SubActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.reflector.ForType;
import org.wysaid.view.CameraGLSurfaceViewWithTexture;

import app.drawable.MipmapIds;
import app.util.ImageShareHelper;
import app.drawable.IdResources;
import filter.FilterList;

/**
 * Instrumenting org.wysaid.view lets Robolectric put ShadowCameraView in place of the camera
 * view's methods, so calls from the fragment land in fields the tests can read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.wysaid.view", shadows = CameraTest.ShadowCameraView.class)
public class CameraTest {
    /** Records the filter rule and intensity that the camera view is given. */
    @Implements(CameraGLSurfaceViewWithTexture.class)
    public static class ShadowCameraView extends ShadowView {
        /**
         * The last rule given to the view. It is static so assertions can read it without holding
         * the shadow instance.
         */
        static String rule;
        static float intensity;
        /** A back camera that takes no flash mode. */
        static boolean flashless;
        /**
         * The shadowed view itself, needed so flash calls can still reach the view's own code.
         */
        @RealObject CameraGLSurfaceViewWithTexture real;

        @Implementation
        protected void setFilterWithConfig(String config) { rule = config; }

        @Implementation
        protected void setFilterIntensity(float value) { intensity = value; }

        /**
         * When flashless is set, the mode is refused with false and the view is never reached.
         * Otherwise the call goes to the view's unshadowed method, so the view's own flash logic
         * still decides the result.
         */
        @Implementation
        protected boolean setFlashLightMode(String mode) { return !flashless && reflector(Direct.class, real).setFlashLightMode(mode); }

        /**
         * direct = true calls the original method body rather than the shadowed one, which would
         * otherwise loop straight back into setFlashLightMode above.
         */
        @ForType(value = CameraGLSurfaceViewWithTexture.class, direct = true)
        interface Direct { boolean setFlashLightMode(String mode); }
    }

    MainActivity host;
    CameraFragment camera;

    @Before
    public void openCamera() {
        // setup() takes the activity through create, start and resume; visible() attaches its
        // window so views are measured and laid out.
        host = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Opening the action posts a fragment transaction. Idling 300 ms lets it commit before the
        // fragment is looked up by its class-name tag.
        host.openAction("CAMERA");
        idle(300);
        camera = (CameraFragment) host.getSupportFragmentManager().findFragmentByTag(CameraFragment.class.getName());
    }

    void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every task due in that span,
        // delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    <T extends View> T view(int id) {
        // Lookups go through the current camera field, so a test that reassigns it (for a new
        // host) redirects every helper below.
        return camera.requireView().findViewById(id);
    }

    void click(int id) {
        view(id).performClick();
        idle(300);
    }

    void touch(int id, int action, float x, long down, long time) {
        // A single-pointer event at y = 400. down is the gesture's start time and time is this
        // event's own time, in MotionEvent.obtain's order.
        view(id).dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, 400, 0));
    }

    /** A touch moving from x0 to x1 over 40 ms, starting after the given time: a tap when x0 = x1. */
    void stroke(int id, float x0, float x1, long after) {
        // Robolectric moves uptimeMillis with the looper clock. A stroke with after = 100
        // therefore starts 100 ms after one with after = 0. For x0 = 600, x1 = 100 the events are
        // down at 600, move at 350 and up at 100.
        long t = SystemClock.uptimeMillis() + after;
        touch(id, MotionEvent.ACTION_DOWN, x0, t, t);
        touch(id, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, t, t + 20);
        touch(id, MotionEvent.ACTION_UP, x1, t, t + 40);
    }

    void shutter() {
        // The capture control is driven by a touch tap at x = 0 rather than performClick.
        stroke(IdResources.ivCapture, 0, 0, 0);
        idle(300);
    }

    /** A stroke on the preview, then the time a single tap takes to be told apart. */
    void onPreview(float x0, float x1) {
        stroke(IdResources.cameraGLSurfaceView, x0, x1, 0);
        idle(400);
    }

    int image(int id) {
        // Gives the resource id the ImageView's drawable was created from, so icons can be
        // compared with MipmapIds constants.
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    int maskPaths() {
        // Draws the frame overlay into a 90 x 160 bitmap; the shadow canvas counts the paths
        // drawn, which the tests read as the number of mask paths.
        Canvas canvas = new Canvas(Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888));
        view(IdResources.focusViewFrame).draw(canvas);
        return shadowOf(canvas).getPathPaintHistoryCount();
    }

    PreviewFragment preview() {
        return (PreviewFragment) host.getSupportFragmentManager().findFragmentByTag(PreviewFragment.class.getName());
    }

    ArrayList<String> shots() {
        // Throws a NullPointerException when no collage is open, because preview() is then null.
        return preview().getArguments().getStringArrayList("SELECTED_IMAGES");
    }

    void pickFrame(int position) {
        click(IdResources.ivFrames);
        RecyclerView frames = view(IdResources.rvFrames);
        // The idle after scrolling lets the RecyclerView lay out the item. Without it,
        // findViewHolderForAdapterPosition can return null for an off-screen position.
        frames.scrollToPosition(position);
        idle(100);
        frames.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(300);
    }

    @Test
    public void theShutterSavesAJpegAndOpensTheCollage() {
        // Read before any input, so merely opening the camera sets the beauty rule at level
        // 1.000000.
        assertEquals("@beautify face 1.000000 480 640 ", ShadowCameraView.rule);
        shutter();
        // With the default full-screen frame one shot is enough: the collage opens at once with id
        // 1.
        assertEquals(1, preview().getArguments().getInt("id"));
        assertTrue(shots().get(0).endsWith(".jpg") && new File(shots().get(0)).length() > 0);
    }

    @Test
    public void aFrameSetsTheShotsTheIconAndTheNextCell() {
        // The full-screen frame masks nothing; a cell of the grid masks the preview around it.
        assertEquals(0, maskPaths());
        // Position 3 is the four-cell layout, as the layout4 icons checked next show.
        pickFrame(3);
        assertEquals(1, maskPaths());
        assertEquals(MipmapIds.layout4, image(IdResources.ivFrames));
        assertEquals(MipmapIds.pre_layout4_1, image(IdResources.ivFrameNumber));
        // Three more shots move the cell indicator from 1 to 4, and the collage stays closed until
        // the fourth shot.
        shutter();
        shutter();
        shutter();
        assertEquals(MipmapIds.pre_layout4_4, image(IdResources.ivFrameNumber));
        assertNull(preview());
        shutter();
        assertEquals(4, shots().size());
    }

    @Test
    public void theTimerTakesEveryShotOfATwoPhotoFrameAndTheCameraStartsAfresh() {
        // Position 4 is a frame taking two photos, as the two paths expected below show.
        pickFrame(4);
        // One click moves the timer icon from none to timer_1.
        click(IdResources.ivTimer);
        assertEquals(MipmapIds.timer_1, image(IdResources.ivTimer));
        shutter();
        // 2.5 s covers the countdown for both shots, after which the collage holds two paths.
        idle(2500);
        ArrayList<String> first = shots();
        assertEquals(2, first.size());
        // Back from the collage, the next sequence takes its own two shots.
        preview().requireView().findViewById(IdResources.ivBack).performClick();
        idle(300);
        shutter();
        idle(2500);
        assertEquals(2, shots().size());
        // A new path shows the second sequence wrote its own files instead of reusing the first
        // one's.
        assertTrue(!shots().contains(first.get(0)));
        // Further clicks cycle the timer from timer_1 to timer_3 and then back to none.
        click(IdResources.ivTimer);
        assertEquals(MipmapIds.timer_3, image(IdResources.ivTimer));
        click(IdResources.ivTimer);
        assertEquals(MipmapIds.timer_none, image(IdResources.ivTimer));
    }

    @Test
    public void flashCyclesTheModesOfTheBackCameraOnly() {
        // The camera starts on the front one.
        click(IdResources.ivSwitchCamera);
        // After the switch to the back camera, two clicks end on the flash-on mode.
        click(IdResources.ivFlash);
        click(IdResources.ivFlash);
        assertEquals(MipmapIds.camera_flash_on, image(IdResources.ivFlash));
        // A double tap on the preview switches to the front camera, which takes no flash mode.
        stroke(IdResources.cameraGLSurfaceView, 200, 200, 0);
        // The second tap starts 100 ms after the first, close enough to form a double tap. The
        // idle afterwards covers the single-tap timeout.
        stroke(IdResources.cameraGLSurfaceView, 200, 200, 100);
        idle(400);
        click(IdResources.ivFlash);
        assertEquals(MipmapIds.camera_flash_on, image(IdResources.ivFlash));
        // A back camera without flash keeps the icon.
        ShadowCameraView.flashless = true;
        try {
            click(IdResources.ivSwitchCamera);
            click(IdResources.ivFlash);
            assertEquals(MipmapIds.camera_flash_on, image(IdResources.ivFlash));
        } finally {
            ShadowCameraView.flashless = false;
        }
    }

    @Test
    public void theBeautyRuleKeepsItsPointUnderACommaLocale() {
        Locale before = Locale.getDefault();
        // The German locale formats floats with a comma, so a rule built with the default locale
        // would read 1,250000. The expected text shows the fragment keeps a point.
        Locale.setDefault(Locale.GERMANY);
        try {
            click(IdResources.ivBeauty);
            view(IdResources.beauty2).performClick();
            assertEquals("@beautify face 1.250000 480 640 ", ShadowCameraView.rule);
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void beautyTogglesAndTheChosenFilterMakeTheRule() {
        click(IdResources.ivBeauty);
        int[] levels = {IdResources.beauty1, IdResources.beauty2, IdResources.beauty3, IdResources.beauty4, IdResources.beauty5};
        // Levels are clicked from beauty5 down so each click changes the level. Index i gives 1 +
        // 0.25 i, for example beauty2 gives 1.250000. The expected text uses the default locale,
        // so it matches only while that locale writes a point.
        for (int i = 4; i >= 0; i--) {
            view(levels[i]).performClick();
            assertEquals(String.format("@beautify face %f 480 640 ", 1 + i * 0.25f), ShadowCameraView.rule);
        }
        view(IdResources.beauty3).performClick();
        click(IdResources.ivBlur);
        click(IdResources.ivVignette);
        // beauty3 with blur and vignette on gives the parts in this order, each followed by a
        // space.
        assertEquals("@beautify face 1.500000 480 640 #unpack @blur lerp 0.12 @vignette 0.4 1 ", ShadowCameraView.rule);
        assertNotNull(((ImageView) view(IdResources.ivBlur)).getColorFilter());
        // A right-to-left swipe moves to preset 1, whose config is appended after the effects.
        onPreview(600, 100);
        assertTrue(ShadowCameraView.rule.endsWith(" " + FilterList.FILTER_PRESETS[1].getConfig()));
        ((SeekBar) view(IdResources.sbValue)).setProgress(40);
        assertEquals(0.4f, ShadowCameraView.intensity, 0.001f);
        // The opposite swipe goes back a preset, leaving the rule ending in its trailing space.
        onPreview(100, 600);
        assertTrue(ShadowCameraView.rule.endsWith(" "));
        // The random button picks another filter.
        String before = ShadowCameraView.rule;
        // Random may pick the filter already shown, so it is retried up to 20 times until the rule
        // changes.
        for (int i = 0; i < 20 && ShadowCameraView.rule.equals(before); i++) click(IdResources.ivRandom);
        String picked = ShadowCameraView.rule;
        assertTrue(java.util.Arrays.stream(FilterList.FILTER_PRESETS).skip(1).anyMatch(f -> picked.endsWith(" " + f.getConfig())));
        // With touch-capture on, a tap on the preview takes the picture.
        onPreview(200, 200);
        // With touch-capture off, the tap only reaches the preview gestures and takes no picture.
        assertNull(preview());
        click(IdResources.ivTouchCapture);
        onPreview(200, 200);
        assertNotNull(preview());
    }

    /** The media store, holding one photo; a set gate holds the query until it opens. */
    public static class Photos extends ContentProvider {
        /**
         * Path of the single photo row; set before the provider is registered.
         */
        static String path;
        /**
         * When non-null, query blocks on it, holding the loading thread until the test counts it
         * down.
         */
        static CountDownLatch gate;
        /**
         * The thread that last ran query, so a test can install a handler on it and join it.
         */
        static Thread thread;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Recorded before waiting, so the test can find the thread while it is still blocked.
            thread = Thread.currentThread();
            try {
                if (gate != null) gate.await();
            } catch (InterruptedException e) {
                // Rethrown unchecked because query cannot declare InterruptedException.
                throw new RuntimeException(e);
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            // addRow needs exactly one value per requested column, so the caller's projection must
            // list five columns in this order for the row to fit.
            cursor.addRow(new Object[]{1, path, "Camera", 1L, "image/jpeg"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theNewestPhotoIsTheThumbnailThatOpensTheGalleryPick() throws InterruptedException {
        Photos.path = ImageShareHelper.saveTempImage(host, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        // Registers the provider under the media authority; the camera is then opened again so its
        // thumbnail load queries it.
        Robolectric.setupContentProvider(Photos.class, "media");
        host.openAction("CAMERA");
        idle(300);
        camera = (CameraFragment) host.getSupportFragmentManager().findFragmentByTag(CameraFragment.class.getName());
        ImageView thumbnail = view(IdResources.ivGallery);
        Drawable placeholder = thumbnail.getDrawable();
        // The load runs off the main thread, so each round sleeps real time and also idles the
        // looper, for up to 100 rounds of 20 ms, until the drawable changes.
        for (int i = 0; i < 100 && thumbnail.getDrawable() == placeholder; i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertTrue(thumbnail.getDrawable() != placeholder);
        click(IdResources.ivGallery);
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery opens a pick activity for a result with request code 201.
        assertEquals(201, pick.requestCode);
    }

    @Test
    public void leavingTheCameraWhileTheThumbnailLoadsCrashesNothing() throws InterruptedException {
        // Leaves the camera first, so the next open, after the blocking provider is registered,
        // starts a new thumbnail load.
        host.onBackPressed();
        idle(300);
        Photos.gate = new CountDownLatch(1);
        Photos.thread = null;
        Robolectric.setupContentProvider(Photos.class, "media");
        try {
            host.findViewById(IdResources.btnCamera).performClick();
            idle(300);
            // Waits up to about 2 s of real time for query to start on the loading thread.
            for (int i = 0; i < 100 && Photos.thread == null; i++) Thread.sleep(20);
            Throwable[] crash = new Throwable[1];
            // Keeps any uncaught exception from the loading thread so it can be asserted after the
            // thread ends.
            Photos.thread.setUncaughtExceptionHandler((t, e) -> crash[0] = e);
            host.onBackPressed();
            idle(300);
            assertNull(host.getSupportFragmentManager().findFragmentByTag(CameraFragment.class.getName()));
            // The query is released only after the fragment is gone, so the loader finishes
            // against a removed fragment.
            Photos.gate.countDown();
            Photos.thread.join(5000);
            assertNull(crash[0]);
        } finally {
            // Cleared so that later queries in this JVM don't block.
            Photos.gate = null;
        }
    }

    @Test
    public void underTheSubActivityTheShotAndTheThumbnailOpenNothing() {
        // The intent's action names the fragment class that SubActivity then shows.
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, new Intent(CameraFragment.class.getName())).setup().get();
        idle(300);
        camera = (CameraFragment) sub.getSupportFragmentManager().findFragmentByTag(CameraFragment.class.getName());
        shutter();
        click(IdResources.ivGallery);
        // Under this host, neither the shot nor the thumbnail opens the collage or an activity.
        assertNull(sub.getSupportFragmentManager().findFragmentByTag(PreviewFragment.class.getName()));
        assertNull(shadowOf(sub).getNextStartedActivity());
    }

    @Test
    public void backClosesTheOpenPanelThenLeavesTheCamera() {
        click(IdResources.ivFilter);
        assertEquals(View.VISIBLE, view(IdResources.contFilter).getVisibility());
        host.onBackPressed();
        idle(300);
        // The first back press only hides the filter panel; the fragment stays.
        assertEquals(View.INVISIBLE, view(IdResources.contFilter).getVisibility());
        click(IdResources.ivBack);
        assertNull(host.getSupportFragmentManager().findFragmentByTag(CameraFragment.class.getName()));
    }

    @Test
    public void theCollageIsSavedOnceThenCroppedIntoTheEditor() {
        shutter();
        // 3 s lets the collage save itself and lets the saved label fade out.
        idle(3000);
        // The "saved" label has been shown and faded out.
        assertEquals(0f, preview().requireView().findViewById(IdResources.tvSaved).getAlpha(), 0f);
        preview().requireView().findViewById(IdResources.ivGoToMain).performClick();
        Intent crop = shadowOf(host).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        String saved = crop.getStringExtra("path");
        assertTrue(new File(saved).length() > 0);
        // A second press hands on the same path, so the collage is written once and reused.
        preview().requireView().findViewById(IdResources.ivGoToMain).performClick();
        assertEquals(saved, shadowOf(host).getNextStartedActivity().getStringExtra("path"));
        // Returns success with the saved path, as CropActivity would; the host then opens the
        // editor on that path.
        shadowOf(host).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("crop", "success").putExtra("path", saved));
        idle(300);
        Fragment editor = host.getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
        assertEquals(saved, editor.getArguments().getString("SELECTED_IMAGES"));
    }

    @Test
    public void theSharedCollageIsAJpg() {
        shutter();
        preview().requireView().findViewById(IdResources.ivGoToShare).performClick();
        Intent share = shadowOf(host).getNextStartedActivity();
        assertEquals(ShareActivityNew.class.getName(), share.getComponent().getClassName());
        // The share screen is told the file type is JPG and given the collage path as result_path.
        assertEquals("JPG", share.getStringExtra("type"));
        assertTrue(new File(share.getStringExtra("result_path")).length() > 0);
    }
}
