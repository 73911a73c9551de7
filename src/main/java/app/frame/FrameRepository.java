/*
 * Supplies the photo-grid layouts and the sticker catalogues used elsewhere in the app. Layouts
 * live in a serialized FrameSet in a private app file. loadFrames reads that file, falls back to
 * or merges with the built-in set from populateDefaults, and writes the result back through
 * saveFrames. getFrames can then narrow the returned set to layouts with a given cell count. The
 * two sticker getters each build a list of StickerCategory objects on their first call, with
 * titles taken from string resources through WeddingFlowerCrownApp.getAppContext(), and cache that
 * list in a field; all of this state sits on the single instance handed out by getInstance.
 */
package app.frame;

import android.content.Context;

import com.ZALVATO.WeddingFlowerCrownPhoto.WeddingFlowerCrownApp;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import app.drawable.MipmapIds;
import app.drawable.StringIds;
import sticker.StickerCategory;

public class FrameRepository {
    /**
     * Holds the lazily created instance. It stays null until the first getInstance call and is
     * assigned only there, so the sticker caches on that instance last as long as the class stays
     * loaded.
     */
    private static FrameRepository instance = null;

    /**
     * loadFrames and saveFrames both open this name through the Context's private file storage, so
     * whatever saveFrames writes is what the next loadFrames reads.
     */
    private final String fileName = "FramesList";

    /**
     * Private, so getInstance is the only way to obtain a repository, and every caller shares the
     * same caches and file access.
     */
    private FrameRepository() {
    }

    /**
     * Creates the instance on the first call and returns that same object on each later call.
     */
    public static FrameRepository getInstance() {
        if (instance == null) {
            instance = new FrameRepository();
        }
        return instance;
    }

    /**
     * Always goes through loadFrames, so each call reads the file, merges with the defaults and
     * rewrites the file before any filtering. Because saveFrames has already run by then, the
     * filter below shapes only the returned set, never what is stored.
     */
    public FrameSet getFrames(Context ctx, int count) {
        FrameSet frames = loadFrames(ctx);

        // Only counts 1 to 9 filter; 0, negative values and 10 or more return every layout. For
        // example, count = 2 keeps the two-row and two-column defaults, both declared with count
        // 2, plus any carried-over saved layout declared with 2.
        if (count > 0 && count < 10) {
            filterByCount(frames, count);
        }
        return frames;
    }

    /**
     * Appends the built-in layouts to layouts and adds them as one group to groups. Each FrameInfo
     * takes left, top, width and height in the same units as the layout width and height
     * passed to FrameConfig. The last FrameConfig argument is the cell count that filterByCount
     * compares. In the multi-cell layouts below, the cells tile the whole canvas with no gaps.
     */
    private void populateDefaults(ArrayList<FrameConfig> layouts, ArrayList<FrameConfigList> groups,
                                  Context context) {
        // Solo
        ArrayList<FrameInfo> singleCell = new ArrayList<>();
        // Unlike the other layouts, this one's only cell, the canvas width and height passed
        // below, and the cell's last argument are all zero.
        singleCell.add(new FrameInfo(0.0f, 0.0f, 0.0f, 0.0f, 0));
        // Appending "" turns the mipmap id into the string that FrameConfig stores as its path.
        layouts.add(new FrameConfig(0, singleCell, null, MipmapIds.layout3 + "", 0.0f, 0.0f, 1));

        // One 450x600 cell that covers the whole 450x600 canvas.
        ArrayList<FrameInfo> portraitCell = new ArrayList<>();
        portraitCell.add(new FrameInfo(0.0f, 0.0f, 450.0f, 600.0f, 0));
        layouts.add(new FrameConfig(1, portraitCell, null, MipmapIds.layout2 + "", 450.0f, 600.0f, 1));

        // One 450x450 cell that fills a square canvas.
        ArrayList<FrameInfo> squareCell = new ArrayList<>();
        squareCell.add(new FrameInfo(0.0f, 0.0f, 450.0f, 450.0f, 0));
        layouts.add(new FrameConfig(2, squareCell, null, MipmapIds.layout1 + "", 450.0f, 450.0f, 1));

        ArrayList<FrameInfo> grid2x2 = new ArrayList<>();
        // The four 225x225 cells fill a 450x450 canvas (2 x 225 = 450 each way). They run
        // top-left, top-right, bottom-right, bottom-left, and each cell keeps its own preview
        // mipmap.
        grid2x2.add(new FrameInfo(0.0f, 0.0f, 225.0f, 225.0f, MipmapIds.pre_layout4_1));
        grid2x2.add(new FrameInfo(225.0f, 0.0f, 225.0f, 225.0f, MipmapIds.pre_layout4_2));
        grid2x2.add(new FrameInfo(225.0f, 225.0f, 225.0f, 225.0f, MipmapIds.pre_layout4_3));
        grid2x2.add(new FrameInfo(0.0f, 225.0f, 225.0f, 225.0f, MipmapIds.pre_layout4_4));
        // The declared count of 4 matches the four cells added above, so a getFrames call with
        // count 4 selects this layout.
        layouts.add(new FrameConfig(3, grid2x2, null, MipmapIds.layout4 + "", 450.0f, 450.0f, 4));

        // Two full-width 450x300 rows stacked at y = 0 and y = 300, giving 300 + 300 = 600, the
        // canvas height passed below.
        ArrayList<FrameInfo> twoRows = new ArrayList<>();
        twoRows.add(new FrameInfo(0.0f, 0.0f, 450.0f, 300.0f, MipmapIds.pre_layout5_1));
        twoRows.add(new FrameInfo(0.0f, 300.0f, 450.0f, 300.0f, MipmapIds.pre_layout5_2));
        layouts.add(new FrameConfig(4, twoRows, null, MipmapIds.layout5 + "", 450.0f, 600.0f, 2));

        // Mirror of the two-row case: two 300x450 columns at x = 0 and x = 300 fill a 600x450
        // canvas, so width and height swap places in the FrameConfig call.
        ArrayList<FrameInfo> twoColumns = new ArrayList<>();
        twoColumns.add(new FrameInfo(0.0f, 0.0f, 300.0f, 450.0f, MipmapIds.pre_layout6_1));
        twoColumns.add(new FrameInfo(300.0f, 0.0f, 300.0f, 450.0f, MipmapIds.pre_layout6_2));
        layouts.add(new FrameConfig(5, twoColumns, null, MipmapIds.layout6 + "", 600.0f, 450.0f, 2));

        // 9
        ArrayList<FrameInfo> grid3x3 = new ArrayList<>();
        // Nine 150x150 cells in row-major order, left to right and then top to bottom; 3 x 150 =
        // 450 each way.
        grid3x3.add(new FrameInfo(0.0f, 0.0f, 150.0f, 150.0f, MipmapIds.pre_layout7_1));
        grid3x3.add(new FrameInfo(150.0f, 0.0f, 150.0f, 150.0f, MipmapIds.pre_layout7_2));
        grid3x3.add(new FrameInfo(300.0f, 0.0f, 150.0f, 150.0f, MipmapIds.pre_layout7_3));
        grid3x3.add(new FrameInfo(0.0f, 150.0f, 150.0f, 150.0f, MipmapIds.pre_layout7_4));
        grid3x3.add(new FrameInfo(150.0f, 150.0f, 150.0f, 150.0f, MipmapIds.pre_layout7_5));
        grid3x3.add(new FrameInfo(300.0f, 150.0f, 150.0f, 150.0f, MipmapIds.pre_layout7_6));
        grid3x3.add(new FrameInfo(0.0f, 300.0f, 150.0f, 150.0f, MipmapIds.pre_layout7_7));
        grid3x3.add(new FrameInfo(150.0f, 300.0f, 150.0f, 150.0f, MipmapIds.pre_layout7_8));
        grid3x3.add(new FrameInfo(300.0f, 300.0f, 150.0f, 150.0f, MipmapIds.pre_layout7_9));
        layouts.add(new FrameConfig(6, grid3x3, null, MipmapIds.layout7 + "", 450.0f, 450.0f, 9));

        // Three 150-wide, full-height columns at x = 0, 150 and 300 on a square canvas.
        ArrayList<FrameInfo> threeColumns = new ArrayList<>();
        threeColumns.add(new FrameInfo(0.0f, 0.0f, 150.0f, 450.0f, MipmapIds.pre_layout8_1));
        threeColumns.add(new FrameInfo(150.0f, 0.0f, 150.0f, 450.0f, MipmapIds.pre_layout8_2));
        threeColumns.add(new FrameInfo(300.0f, 0.0f, 150.0f, 450.0f, MipmapIds.pre_layout8_3));
        // Shares the first argument 6 with the 3x3 grid above. filterByCount and mergeWithDefaults
        // in this class look only at count and path, which differ between the two (counts 9 and
        // 3).
        layouts.add(new FrameConfig(6, threeColumns, null, MipmapIds.layout8 + "", 450.0f, 450.0f, 3));

        // One 300x300 cell in the top-left, then five 150x150 cells running down the right edge (y
        // = 0, 150, 300) and back along the bottom (x = 150, then 0). Area check: 90000 + 5 x
        // 22500 = 202500 = 450 x 450.
        ArrayList<FrameInfo> bigAndFive = new ArrayList<>();
        bigAndFive.add(new FrameInfo(0.0f, 0.0f, 300.0f, 300.0f, MipmapIds.pre_layout9_1));
        bigAndFive.add(new FrameInfo(300.0f, 0.0f, 150.0f, 150.0f, MipmapIds.pre_layout9_2));
        bigAndFive.add(new FrameInfo(300.0f, 150.0f, 150.0f, 150.0f, MipmapIds.pre_layout9_3));
        bigAndFive.add(new FrameInfo(300.0f, 300.0f, 150.0f, 150.0f, MipmapIds.pre_layout9_4));
        bigAndFive.add(new FrameInfo(150.0f, 300.0f, 150.0f, 150.0f, MipmapIds.pre_layout9_5));
        bigAndFive.add(new FrameInfo(0.0f, 300.0f, 150.0f, 150.0f, MipmapIds.pre_layout9_6));
        layouts.add(new FrameConfig(7, bigAndFive, null, MipmapIds.layout9 + "", 450.0f, 450.0f, 6));

        // Four 225x150 cells stacked down the left half (y = 0, 150, 300, 450) and two 225x300
        // cells down the right half, so both halves reach the 600 canvas height. The left cells
        // are all added before the right ones, so the cell order is column by column rather than
        // row-major.
        ArrayList<FrameInfo> fourLeftTwoRight = new ArrayList<>();
        fourLeftTwoRight.add(new FrameInfo(0.0f, 0.0f, 225.0f, 150.0f, MipmapIds.pre_layout10_1));
        fourLeftTwoRight.add(new FrameInfo(0.0f, 150.0f, 225.0f, 150.0f, MipmapIds.pre_layout10_2));
        fourLeftTwoRight.add(new FrameInfo(0.0f, 300.0f, 225.0f, 150.0f, MipmapIds.pre_layout10_3));
        fourLeftTwoRight.add(new FrameInfo(0.0f, 450.0f, 225.0f, 150.0f, MipmapIds.pre_layout10_4));
        fourLeftTwoRight.add(new FrameInfo(225.0f, 0.0f, 225.0f, 300.0f, MipmapIds.pre_layout10_5));
        fourLeftTwoRight.add(new FrameInfo(225.0f, 300.0f, 225.0f, 300.0f, MipmapIds.pre_layout10_6));
        layouts.add(new FrameConfig(8, fourLeftTwoRight, null, MipmapIds.layout10 + "", 450.0f, 600.0f, 6));

        // Four strips wind around a 150x150 centre cell at (150, 150): the top strip starts at the
        // left corner, the right strip at the top, the bottom strip at x = 150 and the left strip
        // at y = 150. Area check: 4 x 45000 + 22500 = 202500 = 450 x 450.
        ArrayList<FrameInfo> pinwheel = new ArrayList<>();
        pinwheel.add(new FrameInfo(0.0f, 0.0f, 300.0f, 150.0f, MipmapIds.pre_layout11_1));
        pinwheel.add(new FrameInfo(300.0f, 0.0f, 150.0f, 300.0f, MipmapIds.pre_layout11_2));
        pinwheel.add(new FrameInfo(150.0f, 300.0f, 300.0f, 150.0f, MipmapIds.pre_layout11_3));
        pinwheel.add(new FrameInfo(0.0f, 150.0f, 150.0f, 300.0f, MipmapIds.pre_layout11_4));
        pinwheel.add(new FrameInfo(150.0f, 150.0f, 150.0f, 150.0f, MipmapIds.pre_layout11_5));
        layouts.add(new FrameConfig(9, pinwheel, null, MipmapIds.layout11 + "", 450.0f, 450.0f, 5));

        // 4
        ArrayList<FrameInfo> mixedFour = new ArrayList<>();
        // Two 150x150 cells across the top left, a 150x450 column on the right, and a 300x300
        // block under the small cells. Area check: 2 x 22500 + 67500 + 90000 = 202500 = 450 x 450.
        mixedFour.add(new FrameInfo(0.0f, 0.0f, 150.0f, 150.0f, MipmapIds.pre_layout12_1));
        mixedFour.add(new FrameInfo(150.0f, 0.0f, 150.0f, 150.0f, MipmapIds.pre_layout12_2));
        mixedFour.add(new FrameInfo(300.0f, 0.0f, 150.0f, 450.0f, MipmapIds.pre_layout12_3));
        mixedFour.add(new FrameInfo(0.0f, 150.0f, 300.0f, 300.0f, MipmapIds.pre_layout12_4));
        layouts.add(new FrameConfig(10, mixedFour, null, MipmapIds.layout12 + "", 450.0f, 450.0f, 4));

        // Every default goes into this single group named "Grid". That is why mergeWithDefaults
        // reads built-in paths from configs.get(0), and why only a saved group with the same name
        // gets its frames reattached.
        groups.add(new FrameConfigList("Grid", layouts));

    }

    /**
     * Builds newly created lists on every call, so loadFrames and mergeWithDefaults each get their
     * own default set to change.
     */
    private FrameSet createDefaultFrames(Context context) {
        ArrayList<FrameConfig> layouts = new ArrayList<>();
        ArrayList<FrameConfigList> groups = new ArrayList<>();

        // groups ends up with the one "Grid" group, and layouts is the list that group was built
        // with.
        populateDefaults(layouts, groups, context);

        return new FrameSet(groups);
    }

    /**
     * The whole method runs under the instance lock, so a read-merge-write here and a saveFrames
     * call from another thread do not interleave. When the file is missing or reading it throws
     * IOException or ClassNotFoundException, defaults come back; otherwise the saved set is merged
     * into the defaults.
     */
    public synchronized FrameSet loadFrames(Context context) {
        FileInputStream fis = null;
        FrameSet frameSet = null;
        try {
            // On the first run the file does not exist yet, so openFileInput throws
            // FileNotFoundException, an IOException. The catch below then leaves frameSet null.
            fis = context.openFileInput(fileName);
            ObjectInputStream ois = new ObjectInputStream(fis);
            // The cast expects the file to hold what saveFrames wrote: one serialized FrameSet.
            frameSet = (FrameSet) ois.readObject();
            ois.close();
            fis.close();
        } catch (IOException | ClassNotFoundException e) {
            // Read failures are only printed; the null frameSet that remains sends the method down
            // the defaults branch.
            e.printStackTrace();
        } finally {
            // Also closed when readObject throws.
            try { if (fis != null) fis.close(); } catch (IOException ignored) { }
        }
        // A null here means nothing usable was read, so the built-in set is used as it is.
        if (frameSet == null) {
            frameSet = createDefaultFrames(context);
        } else {
            // A readable file is never returned directly. Saved layouts are folded into a newly
            // built default set, so the built-in layouts come from populateDefaults rather than
            // from the file.
            frameSet = mergeWithDefaults(context, frameSet);
        }
        // Writes back on every load, including the first, so after any load the file holds the
        // merged set or the default set.
        saveFrames(context, frameSet);
        return frameSet;
    }

    // merge any local saved frame styles with defaults
    private FrameSet mergeWithDefaults(Context context, FrameSet savedSet) {
        // The result starts as a new default set. It keeps the default groups and their order;
        // saved layouts are only inserted into those groups, and no saved group is added as a
        // group of its own.
        FrameSet merged = createDefaultFrames(context);
        ArrayList<FrameConfig> carried = new ArrayList<>();
        // Reads the groups field of the deserialized set directly; nothing in savedSet itself is
        // changed below.
        ArrayList<FrameConfigList> savedGroups = savedSet.configs;

        // Walks the saved groups in order. Frames are collected in carried, which is declared
        // outside this loop.
        for (int i = 0; i < savedGroups.size(); i++) {
            ArrayList<FrameConfig> savedFrames = savedGroups.get(i).frames;
            // All of the group's frames are added first and built-in duplicates are removed
            // afterwards. carried is not cleared between groups, so it holds the surviving frames
            // of every saved group read so far.
            carried.addAll(savedFrames);
            for (int j = 0; j < savedFrames.size(); j++) {
                FrameConfig saved = savedFrames.get(j);
                // Compares against group 0 of the new defaults, the single "Grid" group, using the
                // path string that populateDefaults builds from a mipmap id. For example, a saved
                // layout whose path equals the 2x2 grid's layout4 string is removed, while one
                // with any other path stays. ArrayList.remove(Object) takes out the first element
                // equal to saved.
                for (FrameConfig builtIn : merged.configs.get(0).frames) {
                    // A saved copy of a built-in layout (same icon) is dropped; the fresh default
                    // stands in for it.
                    if (saved.path.equals(builtIn.path)) {
                        // remove frame
                        carried.remove(saved);
                    }
                }
            }
            // Looks for the default group whose name equals the current saved group's name. With
            // the shown defaults that can only be "Grid".
            for (int k = 0; k < merged.configs.size(); k++) {
                FrameConfigList defaultGroup = merged.configs.get(k);
                FrameConfigList savedGroup = savedGroups.get(i);
                if (defaultGroup.name.equals(savedGroup.name)) {
                    // Inserts at index 0, so carried frames appear before the built-in ones in
                    // that group, in the order they were read. Because carried is not reset, each
                    // insert includes the frames gathered from all saved groups read so far.
                    defaultGroup.frames.addAll(0, carried);
                    // Stops at the first default group with the same name, so each saved group
                    // feeds at most one default group.
                    break;
                }
            }
        }

        // A saved group whose name matches no default group adds no group. Its frames reach the
        // result only if a later saved group does match, because they stay in carried until then.
        return merged;
    }

    /**
     * Changes the set in place rather than copying it. Each group's frames list is replaced by the
     * layouts whose count equals count, and groups left with nothing are dropped. With the defaults,
     * count = 4 keeps the 2x2 grid and the mixed four-cell layout. count = 7 matches nothing, and configs
     * becomes an empty list rather than null.
     */
    private void filterByCount(FrameSet set, int count) {
        // hide frames which doesn't match the count
        ArrayList<FrameConfigList> kept = new ArrayList<>();

        // Walks configs by index while building a separate kept list, so the list being read is
        // not changed during the loop.
        for (int i = 0; i < set.configs.size(); i++) {
            FrameConfigList group = set.configs.get(i);

            ArrayList<FrameConfig> frames = group.frames;
            // A new list is built for each group instead of removing entries from frames in place,
            // which avoids shifting indexes during the inner loop.
            ArrayList<FrameConfig> matching = new ArrayList<>();
            for (int j = 0; j < frames.size(); j++) {
                FrameConfig frame = frames.get(j);
                // Exact equality on the count each FrameConfig was built with, not on the number
                // of FrameInfo cells it holds.
                if (frame.count == count) {
                    matching.add(frame);
                }
            }

            // Each group object is changed even if it is dropped below, so the groups the caller
            // holds lose their non-matching frames.
            group.frames = matching;

            // Groups that end up empty are left out. For example, with count = 1 the "Grid" group
            // keeps its three single-cell layouts and survives.
            if (matching.size() > 0) {
                kept.add(group);
            }
        }

        // Replacing configs with kept keeps the surviving groups in their original order.
        set.configs = kept;
    }

    /**
     * Synchronized like loadFrames, so a save cannot interleave with a load's read or write.
     * Failures are printed and not rethrown, so callers get no signal that the write failed.
     */
    public synchronized void saveFrames(Context context, FrameSet frames) {
        try {
            // MODE_PRIVATE without MODE_APPEND replaces any earlier contents, so the file holds
            // only the last set written.
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            // Writes the whole object graph. FrameSet and everything it reaches must be
            // Serializable; otherwise writeObject throws NotSerializableException, an IOException
            // that is caught below.
            oos.writeObject(frames);
            oos.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cache for getCrownStickers. It stays null until the first call and then holds the same list
     * for every later call.
     */
    private ArrayList crownStickers;
    /**
     * Cache for getGeneralStickers, filled the same way on its first call.
     */
    private ArrayList generalStickers;

    /**
     * Builds fifteen categories. Each one is a StickerCategory with a title looked up from string
     * resources and a list of name strings. Fourteen of them have twenty names; the one titled
     * from StringIds.miss_universe has eighteen.
     */
    public ArrayList getCrownStickers() {
        // A cached list is returned as it is, so changes a caller makes to it are seen by every
        // later caller, and the resource titles are looked up only on the building call.
        if (crownStickers != null) {
            return crownStickers;
        }
        // The field is assigned before the categories are added, so the cache and the list being
        // filled are the same object.
        crownStickers = new ArrayList();
        // One scratch list is filled, passed to a StickerCategory, then cleared and refilled for
        // the next category.
        ArrayList stickers = new ArrayList();

        stickers.add("flower_crown1");
        stickers.add("flower_crown2");
        stickers.add("flower_crown3");
        stickers.add("flower_crown4");
        stickers.add("flower_crown5");
        stickers.add("flower_crown6");
        stickers.add("flower_crown7");
        stickers.add("flower_crown8");
        stickers.add("flower_crown9");
        stickers.add("flower_crown10");
        stickers.add("flower_crown11");
        stickers.add("flower_crown12");
        stickers.add("flower_crown13");
        stickers.add("flower_crown14");
        stickers.add("flower_crown15");
        stickers.add("flower_crown16");
        stickers.add("flower_crown17");
        stickers.add("flower_crown18");
        stickers.add("flower_crown19");
        stickers.add("flower_crown20");

        // Titles come from the application-wide context through
        // WeddingFlowerCrownApp.getAppContext(). They resolve against that context's resources at
        // the moment of the first call and are not looked up again while the cache is set.
        crownStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.flower), stickers));

        // Empties the scratch list so the next block starts from no names.
        stickers.clear();

        stickers.add("wedding_crown1");
        stickers.add("wedding_crown2");
        stickers.add("wedding_crown3");
        stickers.add("wedding_crown4");
        stickers.add("wedding_crown5");
        stickers.add("wedding_crown6");
        stickers.add("wedding_crown7");
        stickers.add("wedding_crown8");
        stickers.add("wedding_crown9");
        stickers.add("wedding_crown10");
        stickers.add("wedding_crown11");
        stickers.add("wedding_crown12");
        stickers.add("wedding_crown13");
        stickers.add("wedding_crown14");
        stickers.add("wedding_crown15");
        stickers.add("wedding_crown16");
        stickers.add("wedding_crown17");
        stickers.add("wedding_crown18");
        stickers.add("wedding_crown19");
        stickers.add("wedding_crown20");

        // Same pattern as the flower block: twenty names, a title from StringIds.wedding, then a
        // clear.
        crownStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.wedding), stickers));

        stickers.clear();

        stickers.add("queen_crown1");
        stickers.add("queen_crown2");
        stickers.add("queen_crown3");
        stickers.add("queen_crown4");
        stickers.add("queen_crown5");
        stickers.add("queen_crown6");
        stickers.add("queen_crown7");
        stickers.add("queen_crown8");
        stickers.add("queen_crown9");
        stickers.add("queen_crown10");
        stickers.add("queen_crown11");
        stickers.add("queen_crown12");
        stickers.add("queen_crown13");
        stickers.add("queen_crown14");
        stickers.add("queen_crown15");
        stickers.add("queen_crown16");
        stickers.add("queen_crown17");
        stickers.add("queen_crown18");
        stickers.add("queen_crown19");
        stickers.add("queen_crown20");

        crownStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.queen), stickers));

        stickers.clear();

        stickers.add("universe_crown1");
        stickers.add("universe_crown2");
        stickers.add("universe_crown3");
        stickers.add("universe_crown4");
        stickers.add("universe_crown5");
        stickers.add("universe_crown6");
        stickers.add("universe_crown7");
        stickers.add("universe_crown8");
        stickers.add("universe_crown9");
        stickers.add("universe_crown10");
        stickers.add("universe_crown11");
        stickers.add("universe_crown12");
        stickers.add("universe_crown13");
        stickers.add("universe_crown14");
        stickers.add("universe_crown15");
        stickers.add("universe_crown16");
        stickers.add("universe_crown17");
        // This category stops at universe_crown18, two names fewer than the categories around it.
        stickers.add("universe_crown18");

        crownStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.miss_universe), stickers));

        stickers.clear();

        stickers.add("world_crown1");
        stickers.add("world_crown2");
        stickers.add("world_crown3");
        stickers.add("world_crown4");
        stickers.add("world_crown5");
        stickers.add("world_crown6");
        stickers.add("world_crown7");
        stickers.add("world_crown8");
        stickers.add("world_crown9");
        stickers.add("world_crown10");
        stickers.add("world_crown11");
        stickers.add("world_crown12");
        stickers.add("world_crown13");
        stickers.add("world_crown14");
        stickers.add("world_crown15");
        stickers.add("world_crown16");
        stickers.add("world_crown17");
        stickers.add("world_crown18");
        stickers.add("world_crown19");
        stickers.add("world_crown20");

        crownStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.miss_world), stickers));

        stickers.clear();

        stickers.add("crown_tattoo1");
        stickers.add("crown_tattoo2");
        stickers.add("crown_tattoo3");
        stickers.add("crown_tattoo4");
        stickers.add("crown_tattoo5");
        stickers.add("crown_tattoo6");
        stickers.add("crown_tattoo7");
        stickers.add("crown_tattoo8");
        stickers.add("crown_tattoo9");
        stickers.add("crown_tattoo10");
        stickers.add("crown_tattoo11");
        stickers.add("crown_tattoo12");
        stickers.add("crown_tattoo13");
        stickers.add("crown_tattoo14");
        stickers.add("crown_tattoo15");
        stickers.add("crown_tattoo16");
        stickers.add("crown_tattoo17");
        stickers.add("crown_tattoo18");
        stickers.add("crown_tattoo19");
        stickers.add("crown_tattoo20");

        // Category order in the returned list is the order of these add calls, so moving a block
        // moves its category.
        crownStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.tattoo), stickers));

        stickers.clear();

        stickers.add("clipart1");
        stickers.add("clipart2");
        stickers.add("clipart3");
        stickers.add("clipart4");
        stickers.add("clipart5");
        stickers.add("clipart6");
        stickers.add("clipart7");
        stickers.add("clipart8");
        stickers.add("clipart9");
        stickers.add("clipart10");
        stickers.add("clipart11");
        stickers.add("clipart12");
        stickers.add("clipart13");
        stickers.add("clipart14");
        stickers.add("clipart15");
        stickers.add("clipart16");
        stickers.add("clipart17");
        stickers.add("clipart18");
        stickers.add("clipart19");
        stickers.add("clipart20");

        crownStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.clipart), stickers));

        stickers.clear();

        stickers.add("drawing1");
        stickers.add("drawing2");
        stickers.add("drawing3");
        stickers.add("drawing4");
        stickers.add("drawing5");
        stickers.add("drawing6");
        stickers.add("drawing7");
        stickers.add("drawing8");
        stickers.add("drawing9");
        stickers.add("drawing10");
        stickers.add("drawing11");
        stickers.add("drawing12");
        stickers.add("drawing13");
        stickers.add("drawing14");
        stickers.add("drawing15");
        stickers.add("drawing16");
        stickers.add("drawing17");
        stickers.add("drawing18");
        stickers.add("drawing19");
        stickers.add("drawing20");

        crownStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.drawing), stickers));

        stickers.clear();

        stickers.add("emoji1");
        stickers.add("emoji2");
        stickers.add("emoji3");
        stickers.add("emoji4");
        stickers.add("emoji5");
        stickers.add("emoji6");
        stickers.add("emoji7");
        stickers.add("emoji8");
        stickers.add("emoji9");
        stickers.add("emoji10");
        stickers.add("emoji11");
        stickers.add("emoji12");
        stickers.add("emoji13");
        stickers.add("emoji14");
        stickers.add("emoji15");
        stickers.add("emoji16");
        stickers.add("emoji17");
        stickers.add("emoji18");
        stickers.add("emoji19");
        stickers.add("emoji20");

        crownStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.emoji), stickers));

        stickers.clear();

        stickers.add("gold1");
        stickers.add("gold2");
        stickers.add("gold3");
        stickers.add("gold4");
        stickers.add("gold5");
        stickers.add("gold6");
        stickers.add("gold7");
        stickers.add("gold8");
        stickers.add("gold9");
        stickers.add("gold10");
        stickers.add("gold11");
        stickers.add("gold12");
        stickers.add("gold13");
        stickers.add("gold14");
        stickers.add("gold15");
        stickers.add("gold16");
        stickers.add("gold17");
        stickers.add("gold18");
        stickers.add("gold19");
        stickers.add("gold20");

        crownStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.gold), stickers));

        stickers.clear();

        stickers.add("logo1");
        stickers.add("logo2");
        stickers.add("logo3");
        stickers.add("logo4");
        stickers.add("logo5");
        stickers.add("logo6");
        stickers.add("logo7");
        stickers.add("logo8");
        stickers.add("logo9");
        stickers.add("logo10");
        stickers.add("logo11");
        stickers.add("logo12");
        stickers.add("logo13");
        stickers.add("logo14");
        stickers.add("logo15");
        stickers.add("logo16");
        stickers.add("logo17");
        stickers.add("logo18");
        stickers.add("logo19");
        stickers.add("logo20");

        crownStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.logo), stickers));

        stickers.clear();

        stickers.add("pink1");
        stickers.add("pink2");
        stickers.add("pink3");
        stickers.add("pink4");
        stickers.add("pink5");
        stickers.add("pink6");
        stickers.add("pink7");
        stickers.add("pink8");
        stickers.add("pink9");
        stickers.add("pink10");
        stickers.add("pink11");
        stickers.add("pink12");
        stickers.add("pink13");
        stickers.add("pink14");
        stickers.add("pink15");
        stickers.add("pink16");
        stickers.add("pink17");
        stickers.add("pink18");
        stickers.add("pink19");
        stickers.add("pink20");

        crownStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.pink), stickers));

        stickers.clear();

        stickers.add("princess1");
        stickers.add("princess2");
        stickers.add("princess3");
        stickers.add("princess4");
        stickers.add("princess5");
        stickers.add("princess6");
        stickers.add("princess7");
        stickers.add("princess8");
        stickers.add("princess9");
        stickers.add("princess10");
        stickers.add("princess11");
        stickers.add("princess12");
        stickers.add("princess13");
        stickers.add("princess14");
        stickers.add("princess15");
        stickers.add("princess16");
        stickers.add("princess17");
        stickers.add("princess18");
        stickers.add("princess19");
        stickers.add("princess20");

        crownStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.princess), stickers));

        stickers.clear();

        stickers.add("taira1");
        stickers.add("taira2");
        stickers.add("taira3");
        stickers.add("taira4");
        stickers.add("taira5");
        stickers.add("taira6");
        stickers.add("taira7");
        stickers.add("taira8");
        stickers.add("taira9");
        stickers.add("taira10");
        stickers.add("taira11");
        stickers.add("taira12");
        stickers.add("taira13");
        stickers.add("taira14");
        stickers.add("taira15");
        stickers.add("taira16");
        stickers.add("taira17");
        stickers.add("taira18");
        stickers.add("taira19");
        stickers.add("taira20");

        crownStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.tiara), stickers));

        stickers.clear();

        stickers.add("carnival1");
        stickers.add("carnival2");
        stickers.add("carnival3");
        stickers.add("carnival4");
        stickers.add("carnival5");
        stickers.add("carnival6");
        stickers.add("carnival7");
        stickers.add("carnival8");
        stickers.add("carnival9");
        stickers.add("carnival10");
        stickers.add("carnival11");
        stickers.add("carnival12");
        stickers.add("carnival13");
        stickers.add("carnival14");
        stickers.add("carnival15");
        stickers.add("carnival16");
        stickers.add("carnival17");
        stickers.add("carnival18");
        stickers.add("carnival19");
        stickers.add("carnival20");

        crownStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.carnival), stickers));

        stickers.clear();

        // Every later call returns this same list through the null check at the top.
        return crownStickers;
    }

    /**
     * Same build-once pattern as getCrownStickers, with thirteen categories of different sizes:
     * fifty names each for StringIds.mix and StringIds.valentine_day, fourteen each for font and
     * fashion, thirty-four for birthday, fifteen for food and twenty for each of the rest.
     */
    public ArrayList getGeneralStickers() {
        if (generalStickers != null) {
            return generalStickers;
        }
        // Assigned before any category is added, so the cache and the list being filled are the
        // same object.
        generalStickers = new ArrayList();
        ArrayList stickers = new ArrayList();

        stickers.add("loveair1");
        stickers.add("loveair2");
        stickers.add("loveair3");
        stickers.add("loveair4");
        stickers.add("loveair5");
        stickers.add("loveair6");
        stickers.add("loveair7");
        stickers.add("loveair8");
        stickers.add("loveair9");
        stickers.add("loveair10");
        stickers.add("loveair11");
        stickers.add("loveair12");
        stickers.add("loveair13");
        stickers.add("loveair14");
        stickers.add("loveair15");
        stickers.add("loveair16");
        stickers.add("loveair17");
        stickers.add("loveair18");
        stickers.add("loveair19");
        stickers.add("loveair20");
        stickers.add("loveair21");
        stickers.add("loveair22");
        stickers.add("loveair23");
        stickers.add("loveair24");
        stickers.add("loveair25");
        stickers.add("loveair26");
        stickers.add("loveair27");
        stickers.add("loveair28");
        stickers.add("loveair29");
        stickers.add("loveair30");
        stickers.add("loveair31");
        stickers.add("loveair32");
        stickers.add("loveair33");
        stickers.add("loveair34");
        stickers.add("loveair35");
        stickers.add("loveair36");
        stickers.add("loveair37");
        stickers.add("loveair38");
        stickers.add("loveair39");
        stickers.add("loveair40");
        stickers.add("loveair41");
        stickers.add("loveair42");
        stickers.add("loveair43");
        stickers.add("loveair44");
        stickers.add("loveair45");
        stickers.add("loveair46");
        stickers.add("loveair47");
        stickers.add("loveair48");
        stickers.add("loveair49");
        stickers.add("loveair50");

        // The scratch list is reused for every category below and cleared after each
        // StickerCategory is created.
        generalStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.mix), stickers));

        stickers.clear();

        stickers.add("valentine1");
        stickers.add("valentine2");
        stickers.add("valentine3");
        stickers.add("valentine4");
        stickers.add("valentine5");
        stickers.add("valentine6");
        stickers.add("valentine7");
        stickers.add("valentine8");
        stickers.add("valentine9");
        stickers.add("valentine10");
        stickers.add("valentine11");
        stickers.add("valentine12");
        stickers.add("valentine13");
        stickers.add("valentine14");
        stickers.add("valentine15");
        stickers.add("valentine16");
        stickers.add("valentine17");
        stickers.add("valentine18");
        stickers.add("valentine19");
        stickers.add("valentine20");
        stickers.add("valentine21");
        stickers.add("valentine22");
        stickers.add("valentine23");
        stickers.add("valentine24");
        stickers.add("valentine25");
        stickers.add("valentine26");
        stickers.add("valentine27");
        stickers.add("valentine28");
        stickers.add("valentine29");
        stickers.add("valentine30");
        stickers.add("valentine31");
        stickers.add("valentine32");
        stickers.add("valentine33");
        stickers.add("valentine34");
        stickers.add("valentine35");
        stickers.add("valentine36");
        stickers.add("valentine37");
        stickers.add("valentine38");
        stickers.add("valentine39");
        stickers.add("valentine40");
        stickers.add("valentine41");
        stickers.add("valentine42");
        stickers.add("valentine43");
        stickers.add("valentine44");
        stickers.add("valentine45");
        stickers.add("valentine46");
        stickers.add("valentine47");
        stickers.add("valentine48");
        stickers.add("valentine49");
        stickers.add("valentine50");

        generalStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.valentine_day), stickers));

        stickers.clear();

        stickers.add("font1");
        stickers.add("font2");
        stickers.add("font3");
        stickers.add("font4");
        stickers.add("font5");
        stickers.add("font6");
        stickers.add("font7");
        stickers.add("font8");
        stickers.add("font9");
        stickers.add("font10");
        stickers.add("font11");
        stickers.add("font12");
        stickers.add("font13");
        stickers.add("font14");

        generalStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.font), stickers));

        stickers.clear();

        // The fashion names run from 1 to 12 and then 14 and 15, fourteen in all.
        stickers.add("fashion1");
        stickers.add("fashion2");
        stickers.add("fashion3");
        stickers.add("fashion4");
        stickers.add("fashion5");
        stickers.add("fashion6");
        stickers.add("fashion7");
        stickers.add("fashion8");
        stickers.add("fashion9");
        stickers.add("fashion10");
        stickers.add("fashion11");
        stickers.add("fashion12");
        stickers.add("fashion14");
        stickers.add("fashion15");

        generalStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.fashion), stickers));

        stickers.clear();

        // The birthday names run from 1 to 32 and then 34 and 35, thirty-four in all.
        stickers.add("birthsticker1");
        stickers.add("birthsticker2");
        stickers.add("birthsticker3");
        stickers.add("birthsticker4");
        stickers.add("birthsticker5");
        stickers.add("birthsticker6");
        stickers.add("birthsticker7");
        stickers.add("birthsticker8");
        stickers.add("birthsticker9");
        stickers.add("birthsticker10");
        stickers.add("birthsticker11");
        stickers.add("birthsticker12");
        stickers.add("birthsticker13");
        stickers.add("birthsticker14");
        stickers.add("birthsticker15");
        stickers.add("birthsticker16");
        stickers.add("birthsticker17");
        stickers.add("birthsticker18");
        stickers.add("birthsticker19");
        stickers.add("birthsticker20");
        stickers.add("birthsticker21");
        stickers.add("birthsticker22");
        stickers.add("birthsticker23");
        stickers.add("birthsticker24");
        stickers.add("birthsticker25");
        stickers.add("birthsticker26");
        stickers.add("birthsticker27");
        stickers.add("birthsticker28");
        stickers.add("birthsticker29");
        stickers.add("birthsticker30");
        stickers.add("birthsticker31");
        stickers.add("birthsticker32");
        stickers.add("birthsticker34");
        stickers.add("birthsticker35");


        generalStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.birthday), stickers));

        stickers.clear();

        stickers.add("food1");
        stickers.add("food2");
        stickers.add("food3");
        stickers.add("food4");
        stickers.add("food5");
        stickers.add("food6");
        stickers.add("food7");
        stickers.add("food8");
        stickers.add("food9");
        stickers.add("food10");
        stickers.add("food11");
        stickers.add("food12");
        stickers.add("food13");
        stickers.add("food14");
        stickers.add("food15");

        generalStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.food), stickers));

        stickers.clear();

        stickers.add("candy1");
        stickers.add("candy2");
        stickers.add("candy3");
        stickers.add("candy4");
        stickers.add("candy5");
        stickers.add("candy6");
        stickers.add("candy7");
        stickers.add("candy8");
        stickers.add("candy9");
        stickers.add("candy10");
        stickers.add("candy11");
        stickers.add("candy12");
        stickers.add("candy13");
        stickers.add("candy14");
        stickers.add("candy15");
        stickers.add("candy16");
        stickers.add("candy17");
        stickers.add("candy18");
        stickers.add("candy19");
        stickers.add("candy20");

        generalStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.candy), stickers));

        stickers.clear();

        // These names put an underscore before the number, unlike most other categories in either
        // getter.
        stickers.add("christmas_1");
        stickers.add("christmas_2");
        stickers.add("christmas_3");
        stickers.add("christmas_4");
        stickers.add("christmas_5");
        stickers.add("christmas_6");
        stickers.add("christmas_7");
        stickers.add("christmas_8");
        stickers.add("christmas_9");
        stickers.add("christmas_10");
        stickers.add("christmas_11");
        stickers.add("christmas_12");
        stickers.add("christmas_13");
        stickers.add("christmas_14");
        stickers.add("christmas_15");
        stickers.add("christmas_16");
        stickers.add("christmas_17");
        stickers.add("christmas_18");
        stickers.add("christmas_19");
        stickers.add("christmas_20");

        generalStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.christmas), stickers));

        stickers.clear();

        stickers.add("comic1");
        stickers.add("comic2");
        stickers.add("comic3");
        stickers.add("comic4");
        stickers.add("comic5");
        stickers.add("comic6");
        stickers.add("comic7");
        stickers.add("comic8");
        stickers.add("comic9");
        stickers.add("comic10");
        stickers.add("comic11");
        stickers.add("comic12");
        stickers.add("comic13");
        stickers.add("comic14");
        stickers.add("comic15");
        stickers.add("comic16");
        stickers.add("comic17");
        stickers.add("comic18");
        stickers.add("comic19");
        stickers.add("comic20");

        generalStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.comic), stickers));

        stickers.clear();

        stickers.add("decorate1");
        stickers.add("decorate2");
        stickers.add("decorate3");
        stickers.add("decorate4");
        stickers.add("decorate5");
        stickers.add("decorate6");
        stickers.add("decorate7");
        stickers.add("decorate8");
        stickers.add("decorate9");
        stickers.add("decorate10");
        stickers.add("decorate11");
        stickers.add("decorate12");
        stickers.add("decorate13");
        stickers.add("decorate14");
        stickers.add("decorate15");
        stickers.add("decorate16");
        stickers.add("decorate17");
        stickers.add("decorate18");
        stickers.add("decorate19");
        stickers.add("decorate20");

        generalStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.decorate), stickers));

        stickers.clear();

        // These emoji_N names differ from the emojiN names in getCrownStickers, although both
        // categories take their title from StringIds.emoji.
        stickers.add("emoji_1");
        stickers.add("emoji_2");
        stickers.add("emoji_3");
        stickers.add("emoji_4");
        stickers.add("emoji_5");
        stickers.add("emoji_6");
        stickers.add("emoji_7");
        stickers.add("emoji_8");
        stickers.add("emoji_9");
        stickers.add("emoji_10");
        stickers.add("emoji_11");
        stickers.add("emoji_12");
        stickers.add("emoji_13");
        stickers.add("emoji_14");
        stickers.add("emoji_15");
        stickers.add("emoji_16");
        stickers.add("emoji_17");
        stickers.add("emoji_18");
        stickers.add("emoji_19");
        stickers.add("emoji_20");

        generalStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.emoji), stickers));

        stickers.clear();

        stickers.add("expression1");
        stickers.add("expression2");
        stickers.add("expression3");
        stickers.add("expression4");
        stickers.add("expression5");
        stickers.add("expression6");
        stickers.add("expression7");
        stickers.add("expression8");
        stickers.add("expression9");
        stickers.add("expression10");
        stickers.add("expression11");
        stickers.add("expression12");
        stickers.add("expression13");
        stickers.add("expression14");
        stickers.add("expression15");
        stickers.add("expression16");
        stickers.add("expression17");
        stickers.add("expression18");
        stickers.add("expression19");
        stickers.add("expression20");

        generalStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.expression), stickers));

        stickers.clear();

        stickers.add("love1");
        stickers.add("love2");
        stickers.add("love3");
        stickers.add("love4");
        stickers.add("love5");
        stickers.add("love6");
        stickers.add("love7");
        stickers.add("love8");
        stickers.add("love9");
        stickers.add("love10");
        stickers.add("love11");
        stickers.add("love12");
        stickers.add("love13");
        stickers.add("love14");
        stickers.add("love15");
        stickers.add("love16");
        stickers.add("love17");
        stickers.add("love18");
        stickers.add("love19");
        stickers.add("love20");


        generalStickers.add(new StickerCategory(WeddingFlowerCrownApp.getAppContext().getResources().getString(StringIds.love), stickers));

        stickers.clear();

        // Later calls return this list through the null check at the top, without touching the
        // resources again.
        return generalStickers;
    }
}
