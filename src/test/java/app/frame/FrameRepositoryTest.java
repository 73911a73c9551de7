/*
 * Checks the frame repository singleton. loadFrames builds one Grid group of twelve layouts and
 * serializes it into the private file FramesList, and frames saved with saveFrames are merged into
 * those defaults on a later load. getFrames filters layouts by cell count, and the crown and
 * general sticker lists are built once and then reused. Each test works through the Robolectric
 * application context.
 */
package app.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import sticker.StickerCategory;

@RunWith(RobolectricTestRunner.class)
public class FrameRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameRepository repository = FrameRepository.getInstance();

    /**
     * Flattens a set into each frame's cell count, in group order, which is the form the asserts
     * compare.
     */
    private static List<Integer> counts(FrameSet set) {
        List<Integer> counts = new ArrayList<>();
        for (FrameConfigList list : set.configs) for (FrameConfig config : list.frames) counts.add(config.count);
        return counts;
    }

    @Test
    public void loadFramesBuildsTheTwelveGridLayoutsAndWritesThem() throws Exception {
        FrameSet set = repository.loadFrames(context);
        assertEquals(1, set.configs.size());
        assertEquals("Grid", set.configs.get(0).name);
        // The cell counts of the twelve layouts, in the order they are built.
        assertEquals(List.of(1, 1, 1, 4, 2, 2, 9, 3, 6, 6, 5, 4), counts(set));
        // FramesList is a Java-serialized FrameSet in the app's private files, and reading it back
        // gives the same counts.
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput("FramesList"))) {
            assertEquals(counts(set), counts((FrameSet) in.readObject()));
        }
    }

    @Test
    public void savedFramesAreMergedBackIntoTheDefaults() {
        ArrayList<FrameInfo> cell = new ArrayList<>();
        cell.add(new FrameInfo(0f, 0f, 10f, 10f, 0));
        ArrayList<FrameConfig> mine = new ArrayList<>();
        // A single-cell custom layout with id 99, saved under Grid and again under a group name
        // the defaults don't have.
        mine.add(new FrameConfig(99, cell, null, "1", 10f, 10f, 1));
        ArrayList<FrameConfigList> groups = new ArrayList<>();
        groups.add(new FrameConfigList("Grid", mine));
        groups.add(new FrameConfigList("Other", new ArrayList<>(mine)));
        repository.saveFrames(context, new FrameSet(groups));

        // The "Grid" frame carries over ahead of the twelve defaults; "Other" matches no group. A
        // second load reads the written file back without doubling the defaults.
        FrameSet merged = repository.loadFrames(context);
        assertEquals(1, merged.configs.size());
        assertEquals(13, merged.configs.get(0).frames.size());
        assertEquals(99, merged.configs.get(0).frames.get(0).id);
        assertEquals(counts(merged), counts(repository.loadFrames(context)));
    }

    @Test
    public void getFramesKeepsOnlyLayoutsWithThatManyCells() {
        // A count of 4 or 6 each matches two layouts and 7 matches none, leaving no groups, while
        // 0 and 10 both return all twelve.
        assertEquals(List.of(4, 4), counts(repository.getFrames(context, 4)));
        assertEquals(List.of(6, 6), counts(repository.getFrames(context, 6)));
        assertTrue(repository.getFrames(context, 7).configs.isEmpty());
        assertEquals(12, counts(repository.getFrames(context, 0)).size());
        assertEquals(12, counts(repository.getFrames(context, 10)).size());
        // Filtering leaves the full set of twelve unchanged for later loads.
        assertEquals(12, counts(repository.loadFrames(context)).size());
    }

    @Test
    public void stickerCategoriesCarryTheirTitlesAndNames() {
        ArrayList crowns = repository.getCrownStickers();
        ArrayList general = repository.getGeneralStickers();
        // Holds 15 crown categories and 13 general ones; the first crown category is titled with
        // the flower string and has 20 sticker names, starting at flower_crown1.
        assertEquals(15, crowns.size());
        assertEquals(13, general.size());
        StickerCategory first = (StickerCategory) crowns.get(0);
        assertEquals(context.getString(app.drawable.StringIds.flower), first.title);
        assertEquals(20, first.stickers.size());
        assertEquals("flower_crown1", first.stickers.get(0));
        assertEquals("love1", ((StickerCategory) general.get(12)).stickers.get(0));
        // The crown list is cached, so a second call returns the same instance.
        assertSame(crowns, repository.getCrownStickers());
    }
}
