/*
 * Checks under Robolectric that FilterAdapter hands the selected FilterItem to its callback and
 * counts every preset. It also checks that each preset's presetId names an existing filter<id>
 * mipmap.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import filter.FilterItem;
import filter.FilterList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FilterAdapterTest {
    @Test
    public void selectHandsTheItemOnAndEveryPresetHasItsThumbnail() {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> picked = new ArrayList<>();
        FilterItem[] presets = FilterList.FILTER_PRESETS;
        // The callback stores whatever the adapter passes, so picked.get(0) is the first
        // selection.
        FilterAdapter adapter = new FilterAdapter(context, new AVLoadingIndicatorView(context), presets, picked::add);
        adapter.select(presets.length - 1);
        assertSame(presets[presets.length - 1], picked.get(0));
        // That is one empty preset plus eleven looks at six strengths each: 1 + 66.
        assertEquals(67, adapter.getItemCount());
        assertEquals("", presets[0].getConfig());
        for (FilterItem item : presets) {
            // getIdentifier returns 0 for a missing resource, so any preset without a thumbnail
            // fails here.
            assertNotEquals(0, context.getResources().getIdentifier("filter" + item.presetId, "mipmap", context.getPackageName()));
        }
    }
}
