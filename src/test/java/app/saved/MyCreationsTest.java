/*
 * Exercises the saved-creations screen, whose six tabs page through video, GIF, JPG, PNG, PDF and
 * SVG lists read from storage folders. Media stands in for the system media provider. Its query
 * gives a row id for each existing file asked about, delete removes the file behind an id, and
 * call records the URIs of a delete request and returns a pending intent for the user's answer,
 * which confirm then carries out. checkPage follows one page from its empty state through listing,
 * opening in the share screen and deleting. deleteFirst and relist cover deletes under a chosen
 * SDK level and lists that reload while their cells still load.
 */
package app.saved;

import static android.os.Environment.DIRECTORY_DCIM;
import static android.os.Environment.DIRECTORY_DOCUMENTS;
import static android.os.Environment.DIRECTORY_MOVIES;
import static android.os.Environment.DIRECTORY_PICTURES;
import static android.os.Environment.getExternalStoragePublicDirectory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ZALVATO.WeddingFlowerCrownPhoto.ui.MyFolderFragmentNew;
import com.ZALVATO.WeddingFlowerCrownPhoto.ui.ShareActivityNew;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.drawable.DrawableIds;
import app.drawable.IdResources;
import app.resource.ids.BillingHelper;
import app.util.ImageShareHelper;

@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {
    /**
     * Tab buttons in page order; the index is the tab number that open, page and checkPage take,
     * with 4 for the PDF page.
     */
    private static final int[] TABS = {IdResources.tvVideo, IdResources.tvGiffff, IdResources.tvJPGImage,
            IdResources.tvPNGImage, IdResources.tvPDF, IdResources.tvSVGGGG};
    /**
     * Kept so tests can pause and resume the activity, which makes the open page rescan its
     * folders.
     */
    private ActivityController<MyFolderFragmentNew> controller;
    private MyFolderFragmentNew activity;
    private Media media;

    /** The host's media provider, as far as the pages ask it: a row for each file on storage, and delete requests the user answers. */
    public static class Media extends ContentProvider {
        /**
         * Paths in the order they were first queried; a path's index is its row id, so an id stays
         * the same across queries.
         */
        final List<String> rows = new ArrayList<>();
        /**
         * URIs collected from delete requests, waiting for confirm.
         */
        final List<Uri> asked = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        /**
         * args[0] is taken as the file path; a file not on storage gets an empty cursor, and a
         * path seen before keeps its first index.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            if (new File(args[0]).exists()) {
                if (!rows.contains(args[0])) rows.add(args[0]);
                cursor.addRow(new Object[]{rows.indexOf(args[0])});
            }
            return cursor;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            // Reads the id at the end of the URI and deletes the file in that row, reporting 1 or
            // 0 rows; an id never handed out throws IndexOutOfBoundsException.
            return new File(rows.get((int) ContentUris.parseId(uri))).delete() ? 1 : 0;
        }

        @Override public Bundle call(String method, String arg, Bundle extras) {
            // Records every URI in the request's clip_data clip and answers with an immutable
            // PendingIntent, which the screen launches to ask the user.
            ClipData clip = extras.getParcelable("clip_data");
            for (int i = 0; i < clip.getItemCount(); i++) asked.add(clip.getItemAt(i).getUri());
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        void confirm() {
            // Carries out each recorded request as if the user agreed; asked is not cleared.
            for (Uri uri : asked) delete(uri, null, null);
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        // Runs AsyncTasks inline on the calling thread, so background loads finish without waiting
        // on an executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registers Media for the media store authority, so the screen's queries and delete
        // requests reach it.
        media = Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    private static void idle() {
        // Advances the main looper by a second of simulated time, running tasks posted with delays
        // up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void open(int tab) {
        // A fresh activity each time, created, resumed and visible, then switched to tab and idled
        // so that its page fragment exists.
        controller = Robolectric.buildActivity(MyFolderFragmentNew.class).setup().visible();
        activity = controller.get();
        activity.findViewById(TABS[tab]).performClick();
        idle();
    }

    private View page(int tab) {
        // ViewPager2's fragment adapter tags its pages with "f" plus the item id, which here is
        // the tab index.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + tab).getView();
    }

    private static File write(File file, String text, long time) throws IOException {
        // The folders are created as needed and the modified time is set, so the newest-first
        // order is fixed by time and not by write order.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        file.setLastModified(time);
        return file;
    }

    /** Shows the empty state of the page on tab, then lists the files written by files (newest first) once the page resumes, opens the first, deletes it. */
    private ViewGroup checkPage(int tab, String type, Files files) throws IOException {
        // Only the PDF page uses a RecyclerView with its own cell ids; the other pages use a grid
        // with shared ids.
        boolean pdf = tab == 4;
        open(tab);
        View root = page(tab);
        assertEquals(View.VISIBLE, root.findViewById(IdResources.subLayout).getVisibility());
        assertEquals(View.GONE, root.findViewById(IdResources.mainLayout).getVisibility());

        // Files are written after the first load, so they only show once pause and resume rescan.
        File[] written = files.write();
        controller.pause().resume();
        idle();
        ViewGroup list = root.findViewById(pdf ? IdResources.mRecycleView : IdResources.gridView1);
        assertEquals(View.VISIBLE, root.findViewById(IdResources.mainLayout).getVisibility());
        assertEquals(View.GONE, root.findViewById(IdResources.subLayout).getVisibility());
        // Two of the three files are listed: each test's third file has an extension the page
        // skips, and the case of an extension does not matter.
        assertEquals(2, list.getChildCount());
        View cell = list.getChildAt(0);
        View thumb = cell.findViewById(pdf ? IdResources.pdfview : IdResources.slide);
        // Each thumbnail is half the screen width given by ImageShareHelper.getScreenSize.
        assertEquals(ImageShareHelper.getScreenSize(activity)[0] / 2, thumb.getLayoutParams().width);

        cell.findViewById(pdf ? IdResources.cont : IdResources.layout_item).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivityNew.class.getName(), share.getComponent().getClassName());
        // The first cell is the newest listed file, written[0], even when the skipped third file
        // is newer.
        assertEquals(written[0].getPath(), share.getStringExtra("result_path"));
        assertEquals(type, share.getStringExtra("type"));

        // On non-PDF pages the file stays until Media.confirm deletes it and RESULT_OK is
        // dispatched for the last intent sender request; the PDF page deletes without asking.
        cell.findViewById(pdf ? IdResources.lay_delete : IdResources.delete).performClick();
        if (!pdf) {
            assertTrue(written[0].exists());
            media.confirm();
            activity.getActivityResultRegistry().dispatchResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, null);
        }
        idle();
        assertFalse(written[0].exists());
        // The page reloads after the delete and shows the one file left.
        assertEquals(1, list.getChildCount());
        return list;
    }

    interface Files {
        /**
         * Called inside checkPage after the empty state is checked, so the lambdas' activity is
         * the one open at that time.
         */
        File[] write() throws IOException;
    }

    @Test
    public void videoPage() throws IOException {
        // b.MP4 in the app's own movies folder is listed beside a.mp4 in the public one, while
        // c.avi is left out although it is the newest.
        checkPage(0, "VIDEO", () -> new File[]{
                write(new File(activity.getExternalFilesDir(DIRECTORY_MOVIES), "CrownPhoto/b.MP4"), "v", 3_000_000),
                write(new File(getExternalStoragePublicDirectory(DIRECTORY_MOVIES), "CrownPhoto/a.mp4"), "v", 2_000_000),
                write(new File(getExternalStoragePublicDirectory(DIRECTORY_MOVIES), "CrownPhoto/c.avi"), "v", 4_000_000)});
    }

    @Test
    public void imagePage() throws IOException {
        // JPEGs come from both DCIM and Pictures, with .jpeg and upper-case .JPG accepted and the
        // PNG kept out.
        checkPage(2, "JPG", () -> new File[]{
                write(new File(getExternalStoragePublicDirectory(DIRECTORY_DCIM), "CrownPhoto/b.jpeg"), "j", 3_000_000),
                write(new File(getExternalStoragePublicDirectory(DIRECTORY_PICTURES), "CrownPhoto/a.JPG"), "j", 2_000_000),
                write(new File(getExternalStoragePublicDirectory(DIRECTORY_PICTURES), "CrownPhoto/c.png"), "p", 4_000_000)});
    }

    @Test
    public void svgPage() throws IOException {
        // A real SVG, so its thumbnail can be parsed into a PictureDrawable.
        String svg = "<svg xmlns='http://www.w3.org/2000/svg' width='10' height='10'><rect width='10' height='10'/></svg>";
        ViewGroup list = checkPage(5, "SVG", () -> new File[]{
                write(new File(getExternalStoragePublicDirectory(DIRECTORY_DOCUMENTS), "CrownPhoto/SVG/b.svg"), svg, 3_000_000),
                write(new File(getExternalStoragePublicDirectory(DIRECTORY_DOCUMENTS), "CrownPhoto/SVG/a.SVG"), svg, 2_000_000),
                write(new File(getExternalStoragePublicDirectory(DIRECTORY_DOCUMENTS), "CrownPhoto/SVG/c.svgz"), svg, 4_000_000)});
        // The SVG cell's image is drawn from a Picture rather than from a bitmap.
        assertTrue(((ImageView) list.getChildAt(0).findViewById(IdResources.slide)).getDrawable() instanceof PictureDrawable);
    }

    @Test
    public void pdfPage() throws Exception {
        File folder = new File(getExternalStoragePublicDirectory(DIRECTORY_DOCUMENTS), "CrownPhoto/PDF");
        // Two real one-page PDFs and a newer text file that the page skips.
        ViewGroup list = checkPage(4, "PDF", () -> new File[]{
                pdf(new File(folder, "b.pdf"), 3_000_000), pdf(new File(folder, "a.PDF"), 2_000_000),
                write(new File(folder, "c.txt"), "t", 4_000_000)});
        View cell = list.getChildAt(0), pdfView = cell.findViewById(IdResources.pdfview);
        // page is a private field of the PDF thumbnail view, read by reflection; it is non-null
        // once the view holds a page.
        java.lang.reflect.Field page = pdfView.getClass().getDeclaredField("page");
        page.setAccessible(true);
        assertNotNull(page.get(pdfView));
        // A holder that attaches again keeps its page.
        RecyclerView recycler = (RecyclerView) list;
        // Calls the attach hook directly, as the RecyclerView would when the holder comes back on
        // screen.
        recycler.getAdapter().onViewAttachedToWindow(recycler.getChildViewHolder(cell));
        idle();
        assertNotNull(page.get(pdfView));
    }

    private static File pdf(File file, long time) throws IOException {
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(file);
        }
        file.setLastModified(time);
        return file;
    }

    @Test
    public void tabsHighlightAndBanner() {
        open(0);
        // Clicks each tab in turn; the pager moves to it, and only its button gets the grey border
        // while the others stay white.
        for (int tab = 0; tab < TABS.length; tab++) {
            activity.findViewById(TABS[tab]).performClick();
            idle();
            assertEquals(tab, ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(IdResources.viewPager)).getCurrentItem());
            assertHighlighted(tab);
        }
        ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(IdResources.viewPager)).setCurrentItem(1, false);
        idle();
        assertHighlighted(1);

        // The banner shows until a purchase is recorded, and the next resume hides it.
        assertEquals(View.VISIBLE, activity.findViewById(IdResources.adView).getVisibility());
        BillingHelper.setPurchased(activity, true);
        controller.pause().resume();
        assertEquals(View.GONE, activity.findViewById(IdResources.adView).getVisibility());

        // The back arrow finishes the activity.
        activity.findViewById(IdResources.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    private void assertHighlighted(int selected) {
        for (int tab = 0; tab < TABS.length; tab++) {
            // getCreatedFromResId gives the drawable resource that the background was loaded from.
            int background = shadowOf(activity.findViewById(TABS[tab]).getBackground()).getCreatedFromResId();
            assertEquals(tab == selected ? DrawableIds.customborder_library_home_grey : DrawableIds.customborder_library_home_white, background);
        }
    }

    @Test
    public void backOnEveryTabClosesThroughItsPage() {
        for (int tab = 0; tab < TABS.length; tab++) {
            open(tab);
            // The activity's own back (no page found) meets this callback and stays open.
            activity.getOnBackPressedDispatcher().addCallback(new androidx.activity.OnBackPressedCallback(true) {
                @Override public void handleOnBackPressed() { }
            });
            activity.onBackPressed();
            // The activity can only be finishing if the page closed it, since the callback added
            // above would take a back that falls through to the activity.
            assertTrue("tab " + tab, activity.isFinishing());
        }
    }

    /** Opens the page on tab listing files (newest first), taps delete on the first as Android sdk would, and checks it gone, the others kept and the list reloaded. */
    private void deleteFirst(int tab, int sdk, File... files) {
        open(tab);
        ViewGroup list = page(tab).findViewById(tab == 4 ? IdResources.mRecycleView : IdResources.gridView1);
        assertEquals(files.length, list.getChildCount());
        int real = android.os.Build.VERSION.SDK_INT;
        // SDK_INT is changed only around the click and restored in finally, even if the click
        // throws, so later steps see the real level.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        try {
            list.getChildAt(0).findViewById(tab == 4 ? IdResources.lay_delete : IdResources.delete).performClick();
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", real);
        }
        idle();
        // No user answer is given here, so the newest file must already be gone while the older
        // ones stay.
        assertFalse(files[0].exists());
        for (int i = 1; i < files.length; i++) assertTrue(files[i].exists());
        assertEquals(files.length - 1, list.getChildCount());
    }

    @Test
    public void android10DeleteOnVideoGifAndPdfPages() throws IOException {
        File movies = new File(getExternalStoragePublicDirectory(DIRECTORY_MOVIES), "CrownPhoto");
        File docs = new File(getExternalStoragePublicDirectory(DIRECTORY_DOCUMENTS), "CrownPhoto");
        // Video, GIF and PDF pages under SDK 29, each with an older and a newer file.
        deleteFirst(0, 29, write(new File(movies, "b.mp4"), "v", 3_000_000), write(new File(movies, "a.mp4"), "v", 2_000_000));
        deleteFirst(1, 29, write(new File(docs, "GIF/b.gif"), "g", 3_000_000), write(new File(docs, "GIF/a.gif"), "g", 2_000_000));
        deleteFirst(4, 29, pdf(new File(docs, "PDF/b.pdf"), 3_000_000), pdf(new File(docs, "PDF/a.pdf"), 2_000_000));
    }

    /** Comes back to the page and runs the main looper until the new list's cells are laid out, before their posted loads run. */
    private ViewGroup relist(int tab) {
        ViewGroup list = page(tab).findViewById(tab == 4 ? IdResources.mRecycleView : IdResources.gridView1);
        // The adapter is read through a supplier because the page installs a new one when it
        // reloads; a different adapter marks the new list.
        java.util.function.Supplier<Object> adapter = () -> tab == 4 ? ((RecyclerView) list).getAdapter() : ((android.widget.GridView) list).getAdapter();
        Object shown = adapter.get();
        controller.pause().resume();
        // Runs one task at a time, up to 100, and stops once the new adapter shows two cells, so
        // the loads those cells posted are still queued.
        for (int i = 0; i < 100 && (list.getChildCount() < 2 || adapter.get() == shown); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(2, list.getChildCount());
        return list;
    }

    @Test
    public void listChangesWhileCellsLoad() throws IOException {
        File docs = new File(getExternalStoragePublicDirectory(DIRECTORY_DOCUMENTS), "CrownPhoto");
        write(new File(docs, "GIF/a.gif"), "g", 2_000_000);
        File gif = write(new File(docs, "GIF/b.gif"), "g", 3_000_000);
        pdf(new File(docs, "PDF/a.pdf"), 2_000_000);
        pdf(new File(docs, "PDF/b.pdf"), 3_000_000);
        // GIF page: a GIF removed elsewhere, the page reloads again before the cells have loaded.
        open(1);
        ViewGroup list = relist(1);
        assertTrue(gif.delete());
        // This second reload lands while the first list's cell loads are still pending; once they
        // run, the page shows only the remaining GIF.
        controller.pause().resume();
        idle();
        assertEquals(1, list.getChildCount());
        // PDF page: the newest PDF deleted before the cells have loaded.
        open(4);
        list = relist(4);
        // Deletes from the PDF page while the new cells' loads are still queued.
        list.getChildAt(0).findViewById(IdResources.lay_delete).performClick();
        idle();
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void android10DeleteOnImagePages() throws IOException {
        File pictures = new File(getExternalStoragePublicDirectory(DIRECTORY_PICTURES), "CrownPhoto");
        File svgs = new File(getExternalStoragePublicDirectory(DIRECTORY_DOCUMENTS), "CrownPhoto/SVG");
        // JPG, PNG and SVG pages under SDK 29, each with an older and a newer file.
        deleteFirst(2, 29, write(new File(pictures, "b.jpg"), "j", 3_000_000), write(new File(pictures, "a.jpg"), "j", 2_000_000));
        deleteFirst(3, 29, write(new File(pictures, "b.png"), "p", 3_000_000), write(new File(pictures, "a.png"), "p", 2_000_000));
        deleteFirst(5, 29, write(new File(svgs, "b.svg"), "<svg/>", 3_000_000), write(new File(svgs, "a.svg"), "<svg/>", 2_000_000));
    }

    /** A media index that maps no file and takes none in, as for the app's own folder. */
    public static class Unmapped extends Media {
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Empty for every path, so no file has a media row.
            return new MatrixCursor(new String[]{"_id"});
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // Any attempt to add a file to the index throws.
            throw new IllegalArgumentException("not in the media index: " + values);
        }
    }

    @Test
    public void ownFolderImageIsDeletedDirectly() throws IOException {
        // Registered for the media store authority, so the screen finds no row for these files.
        Robolectric.setupContentProvider(Unmapped.class, MediaStore.AUTHORITY);
        File own = new File(org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(DIRECTORY_PICTURES), "CrownPhoto");
        // Under SDK 35, with files in the app's own external folder and no row to ask about, the
        // page must delete the file itself.
        deleteFirst(3, 35, write(new File(own, "b.png"), "p", 3_000_000), write(new File(own, "a.png"), "p", 2_000_000));
        deleteFirst(2, 35, write(new File(own, "b.jpg"), "j", 3_000_000), write(new File(own, "a.jpg"), "j", 2_000_000));
    }

    @Test
    public void rescanWhileCellLoadsWait() throws IOException {
        File pictures = new File(getExternalStoragePublicDirectory(DIRECTORY_PICTURES), "CrownPhoto");
        // Runs for the JPG tab, 2, and then the PNG tab, 3, each with a fresh activity and its own
        // pair of files.
        for (int tab = 2; tab <= 3; tab++) {
            String type = tab == 2 ? ".jpg" : ".png";
            File gone = write(new File(pictures, "b" + type), "i", 3_000_000);
            write(new File(pictures, "a" + type), "i", 2_000_000);
            controller = Robolectric.buildActivity(MyFolderFragmentNew.class).setup().visible();
            activity = controller.get();
            activity.findViewById(TABS[tab]).performClick();
            // The looper runs until the grid has bound both cells, whose loads then wait in the queue.
            for (int i = 0; i < 1000; i++) {
                androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
                if (page != null && page.getView() != null && ((ViewGroup) page.getView().findViewById(IdResources.gridView1)).getChildCount() == 2) break;
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // The newest file is removed after its cell's load is queued, and the rescan must
            // still end with one cell.
            gone.delete();
            controller.pause().resume();
            idle();
            assertEquals(1, ((ViewGroup) page(tab).findViewById(IdResources.gridView1)).getChildCount());
        }
    }
}
