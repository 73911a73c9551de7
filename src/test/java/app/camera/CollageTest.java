package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ZALVATO.WeddingFlowerCrownPhoto.ui.SubActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.ImageShareHelper;

@RunWith(RobolectricTestRunner.class)
public class CollageTest {
    /** Opens a collage screen of the given class in the host with the photos and their count. */
    static Fragment open(Class<? extends Fragment> screen, int count) {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            paths.add(ImageShareHelper.saveTempImage(app, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        }
        Intent intent = new Intent(app, SubActivity.class).setAction(screen.getName())
                .putExtra("id", count).putStringArrayListExtra("SELECTED_IMAGES", paths);
        SubActivity host = Robolectric.buildActivity(SubActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return host.getSupportFragmentManager().findFragmentByTag(screen.getName());
    }

    @Test
    public void photosFillTheCellsOfTheFirstLayoutWithTheirCount() {
        ImageSelectionFragment collage = (ImageSelectionFragment) open(ImageSelectionFragment.class, 4);
        View frame = collage.contentFrame;
        // The 2x2 grid: a square as large as the space allows, the fourth cell at the bottom left.
        assertEquals(4, collage.contentFrame.getChildCount());
        assertEquals(Math.min(collage.footerFrame.getWidth(), collage.footerFrame.getHeight()), frame.getWidth());
        assertTrue(frame.getWidth() > 100);
        assertEquals(frame.getWidth(), frame.getHeight());
        View fourth = collage.contentFrame.getChildAt(3);
        assertEquals(0, fourth.getLeft());
        assertEquals(frame.getHeight() / 2, fourth.getTop(), 1);
        assertEquals(frame.getWidth() / 2, fourth.getWidth(), 1);
    }
}
