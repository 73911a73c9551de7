/*
 * Checks the collage screen, which shows saved photos in a frame layout, under two hosts:
 * MainActivity, which opens it directly, and SubActivity, which opens it from an intent. One test
 * checks the cell geometry of the four-photo grid. The other checks that a crop result under
 * SubActivity leaves the collage visible. Images are saved as small temporary bitmaps, and the
 * main looper is idled so the transaction and layout finish before the assertions.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.ZALVATO.WeddingFlowerCrownPhoto.ui.MainActivity;
import com.ZALVATO.WeddingFlowerCrownPhoto.ui.SubActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.drawable.IdResources;
import app.util.ImageShareHelper;

@RunWith(RobolectricTestRunner.class)
public class CollageTest {
    @Test
    public void photosFillTheCellsOfTheFirstLayoutWithTheirCount() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Four blank 40 x 30 bitmaps, saved as temporary files, fill the cells.
            paths.add(ImageShareHelper.saveTempImage(app, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        }
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The second argument is the photo count, 4, which yields the four-cell grid checked
        // below.
        host.openCollageWithImages(paths, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PreviewFragment collage = (PreviewFragment) host.getSupportFragmentManager().findFragmentByTag(PreviewFragment.class.getName());
        View frame = collage.contentFrame;
        // The 2x2 grid: a square as large as the space allows, the fourth cell at the bottom left.
        assertEquals(4, collage.contentFrame.getChildCount());
        // The frame's side is the shorter side of the collage area; an area of 480 x 700, for
        // example, gives a 480 square.
        assertEquals(Math.min(collage.collageArea.getWidth(), collage.collageArea.getHeight()), frame.getWidth());
        assertTrue(frame.getWidth() > 100);
        assertEquals(frame.getWidth(), frame.getHeight());
        View fourth = collage.contentFrame.getChildAt(3);
        assertEquals(0, fourth.getLeft());
        // A delta of 1 allows for rounding when the side is odd.
        assertEquals(frame.getHeight() / 2, fourth.getTop(), 1);
        assertEquals(frame.getWidth() / 2, fourth.getWidth(), 1);
    }

    @Test
    public void aCropUnderTheSubActivityLeavesTheCollageShown() {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(ImageShareHelper.saveTempImage(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        // The action names the fragment to show, and id 1 with one path are the same arguments the
        // camera passes to the collage.
        Intent open = new Intent(PreviewFragment.class.getName()).putExtra("id", 1).putStringArrayListExtra("SELECTED_IMAGES", paths);
        SubActivity host = Robolectric.buildActivity(SubActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PreviewFragment collage = (PreviewFragment) host.getSupportFragmentManager().findFragmentByTag(PreviewFragment.class.getName());
        collage.requireView().findViewById(IdResources.ivGoToMain).performClick();
        Intent crop = shadowOf(host).getNextStartedActivity();
        // Returns the crop's own path as a success; the assertion then checks the collage is still
        // visible under this host.
        shadowOf(host).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("crop", "success").putExtra("path", crop.getStringExtra("path")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(collage.isVisible());
    }
}
