/*
 * Checks that PanelAnimator.showThenFadeOut reports completion through its callback only after the
 * animation has run on the main looper. The callback receives the same view, and the view is left
 * INVISIBLE.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PanelAnimatorTest {
    @Test
    public void callsBackOnceTheAnimationHasEndedNeverBefore() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<Object> results = new ArrayList<>();
        PanelAnimator.getInstance().showThenFadeOut(view, results::add);
        assertEquals(0, results.size());
        // Robolectric's paused main looper holds the animation until its clock is advanced. One
        // second is enough for it to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, results.size());
        assertSame(view, results.get(0));
        assertEquals(View.INVISIBLE, view.getVisibility());
    }
}
