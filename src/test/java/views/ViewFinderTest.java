/*
 * Checks ViewFinder.findById on a three-level view tree under Robolectric: a match two levels down
 * is returned, an id nothing has gives null, and the starting view never counts as a match.
 */
package views;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewFinderTest {
    @Test
    public void findsNestedChildButNeverTheRoot() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        // The root shares id 7 with the leaf, so the first assertion fails if the search also
        // checks the view it starts from.
        root.setId(7);
        FrameLayout inner = new FrameLayout(context);
        TextView deep = new TextView(context);
        deep.setId(7);
        inner.addView(deep);
        root.addView(inner);
        assertSame(deep, ViewFinder.findById(root, 7));
        assertNull(ViewFinder.findById(root, 8));
        assertNull(ViewFinder.findById(deep, 7));
    }
}
