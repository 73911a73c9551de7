/*
 * Drives the editor's save flow end to end under Robolectric. A tap on save opens the format
 * chooser sheet, a tap on a row opens the options sheet, and a tap on download starts the export,
 * which keeps the progress bar visible until it ends. After that, the share screen's intent names
 * the written file. The helpers choose, download and export chain these steps, and written checks
 * the intent's type, folder, file name and non-empty file. The Pdf and Printer shadows stand in
 * for the framework PDF writer and the print manager, so PDF and print exports can run and be
 * checked.
 */
package app.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.ZALVATO.WeddingFlowerCrownPhoto.ui.MainActivity;
import com.ZALVATO.WeddingFlowerCrownPhoto.ui.ShareActivityNew;
import com.example.iaplibrary.PurchasePremiumActivity;
import com.vashisthg.startpointseekbar.StartPointSeekBar;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.download.sheet.DownloadOptionsSheet;
import app.drawable.StringIds;
import app.res.ViewIds;
import app.resource.ids.BillingHelper;
import download.DownloadViewModel;

/** Save and export from an editor on a 300 x 200 photo (sticker layer 320 x 214). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.wysaid", shadows = EditorFragmentTest.Renderer.class)
public class ExportTest {
    /**
     * Built fresh for each test in setUp; the editor is opened on this activity, and fm finds the
     * two bottom sheets by their tags.
     */
    MainActivity activity;
    EditorFragment editor;
    FragmentManager fm;

    @Before
    public void setUp() throws Exception {
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window, so the editor's views can take clicks.
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        editor = EditorFragmentTest.open(activity);
        fm = activity.getSupportFragmentManager();
    }

    View sheet(String tag) {
        // Throws a NullPointerException when no fragment is showing under tag, so callers must
        // open that sheet first.
        return fm.findFragmentByTag(tag).getView();
    }

    /** Save and pick the format's row. */
    void choose(int row) {
        // Each click is followed by idle so that the fragment transaction showing the next sheet
        // has run before its views are looked up.
        editor.binding.ivSave.performClick();
        EditorFragmentTest.idle();
        sheet("ModalBottomSheetChild").findViewById(row).performClick();
        EditorFragmentTest.idle();
    }

    Intent export(int row) throws InterruptedException {
        // Downloads with the options sheet's starting values; the result is null when no activity
        // was started, as after a failure or a print export.
        choose(row);
        return download();
    }

    /** Download on the options sheet; answers the share screen's intent. */
    Intent download() throws InterruptedException {
        sheet("ModalBottomSheet").findViewById(ViewIds.tvDownload).performClick();
        // Polls up to 1200 times at 50 ms, about a minute in all, and stops as soon as the
        // progress bar is no longer VISIBLE; idle lets results posted to the main looper run
        // between sleeps.
        for (int i = 0; i < 1200 && editor.binding.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            EditorFragmentTest.idle();
        }
        // Takes the next started intent off the shadow's queue, or null when none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    static File written(Intent share, String folder, String type, String prefix, String suffix) {
        // Checks that the intent targets the share screen with the given type extra, and that
        // result_path is a non-empty file directly inside folder whose name has the prefix and
        // suffix; the file is returned for further checks.
        assertEquals(ShareActivityNew.class.getName(), share.getComponent().getClassName());
        assertEquals(type, share.getStringExtra("type"));
        File file = new File(share.getStringExtra("result_path"));
        assertEquals(folder, file.getParentFile().getPath());
        assertTrue(file.getName().startsWith(prefix) && file.getName().endsWith(suffix));
        assertTrue(file.length() > 0);
        return file;
    }

    static String dir(String type, String sub) {
        // For example, the Pictures type with CrownPhoto gives the CrownPhoto folder inside the
        // public Pictures directory; written compares this path as a string with the file's parent
        // path.
        return new File(Environment.getExternalStoragePublicDirectory(type), sub).getPath();
    }

    @Test
    public void freeFormatsAreWrittenToPictures() throws Exception {
        // JPG and PNG need no purchase and share one folder and the Image_ prefix, differing only
        // in extension.
        written(export(ViewIds.rlJPG), dir(Environment.DIRECTORY_PICTURES, "CrownPhoto"), "JPG", "Image_", ".jpg");
        written(export(ViewIds.rlPNG), dir(Environment.DIRECTORY_PICTURES, "CrownPhoto"), "PNG", "Image_", ".png");
    }

    @Test
    public void premiumFormatsAreWrittenOncePaid() throws Exception {
        // Marking the purchase before the first save makes the chooser hide the premium badge on
        // the GIF row.
        BillingHelper.setPurchased(activity, true);
        editor.binding.ivSave.performClick();
        EditorFragmentTest.idle();
        assertEquals(View.GONE, sheet("ModalBottomSheetChild").findViewById(ViewIds.ivPremiumViewGIF).getVisibility());
        String svg = new String(Files.readAllBytes(written(export(ViewIds.rlSVG),
                dir(Environment.DIRECTORY_DOCUMENTS, "CrownPhoto/SVG"), "SVG", "Svg_", ".svg").toPath()));
        // The SVG takes the 320 x 214 size of the sticker layer, not the 300 x 200 photo, and
        // embeds the layer as a base64 JPEG of that same size.
        assertTrue(svg, svg.contains("width=\"320\" height=\"214\" viewBox=\"0 0 320 214\""));
        assertTrue(svg.contains("width=\"320\" height=\"214\" xlink:href=\"data:image/jpeg;base64,"));
        // GIF and SVG go to separate folders under Documents, while video goes to Movies with the
        // type VIDEO.
        written(export(ViewIds.rlGIF), dir(Environment.DIRECTORY_DOCUMENTS, "CrownPhoto/GIF"), "GIF", "Gif_", ".gif");
        written(export(ViewIds.rlMP4), dir(Environment.DIRECTORY_MOVIES, "CrownPhoto"), "VIDEO", "Video_", ".mp4");
    }

    /** The framework's PDF writer, whose natives Robolectric lacks: pdfbox writes the pages' sizes. */
    @Implements(PdfDocument.class)
    public static class Pdf {
        /**
         * The document being shadowed, whose page list nativeWriteTo reads.
         */
        @RealObject PdfDocument real;

        @Implementation protected long nativeCreateDocument() {
            // The document handle is never read by this shadow's other methods.
            return 1;
        }

        @Implementation protected static long nativeStartPage(long doc, int w, int h, int l, int t, int r, int b) {
            // Returns the native handle of a fresh framework Canvas so the page has something to
            // draw on; the page's size is kept in its PageInfo.
            return new Canvas().getNativeCanvasWrapper();
        }

        @Implementation protected void nativeWriteTo(long doc, OutputStream out, byte[] chunk) throws IOException {
            // Writes one blank pdfbox page per framework page, each sized from that page's
            // PageInfo, so a test can reload the file and read the sizes; nothing drawn on the
            // pages is carried over.
            try (PDDocument pdf = new PDDocument()) {
                for (PdfDocument.PageInfo page : real.getPages()) pdf.addPage(new PDPage(new PDRectangle(page.getPageWidth(), page.getPageHeight())));
                pdf.save(out);
            }
        }
    }

    /** Keeps the document adapter that the print service would get. */
    @Implements(PrintManager.class)
    public static class Printer {
        /**
         * Static so the test can reach it after the print call; it holds the adapter from the last
         * call.
         */
        static PrintDocumentAdapter adapter;

        @Implementation protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            Printer.adapter = adapter;
            // No print job is made, so callers get null.
            return null;
        }
    }

    @Test
    @Config(shadows = {Pdf.class, Printer.class})
    public void pdfsAreWrittenOncePaidAndThePrintOneGoesToThePrinter() throws Exception {
        // As on a device, the public folders lie in external storage, where the FileProvider's paths point.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        BillingHelper.setPurchased(activity, true);
        // Picks the standard PDF row, then taps its check box on the options sheet before
        // downloading.
        choose(ViewIds.rlPDFStandard);
        sheet("ModalBottomSheet").findViewById(ViewIds.cbPDFStandard).performClick();
        File pdf = written(download(), dir(Environment.DIRECTORY_DOCUMENTS, "CrownPhoto/PDF"), "PDF", "Pdf_", ".pdf");
        try (PDDocument doc = PDDocument.load(pdf)) {
            // The page is 300 wide, matching the photo rather than the 320-wide sticker layer; a
            // delta of 0 asks for an exact match.
            assertEquals(300, doc.getPage(0).getMediaBox().getWidth(), 0);
        }
        // Deleting the standard PDF leaves the folder empty, so the print export's file is its
        // only entry and listFiles()[0] picks it up.
        assertTrue(pdf.delete());
        // The print export starts no activity; it hands its adapter to the print manager, which
        // the Printer shadow keeps.
        assertNull(export(ViewIds.rlPDFPrint));
        pdf = pdf.getParentFile().listFiles()[0];
        File printed = new File(activity.getCacheDir(), "printed.pdf");
        // Plays the print service by writing through the kept adapter into a cache file, with null
        // page ranges and a callback that ignores its results.
        Printer.adapter.onWrite(null, ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY),
                new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {});
        // The adapter copies the print export's PDF byte for byte.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), Files.readAllBytes(printed.toPath()));
        // The PDF gone before the print service writes: onWrite throws nothing.
        assertTrue(pdf.delete());
        // Without MODE_CREATE this opens the cache file that was written above.
        Printer.adapter.onWrite(null, ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_WRITE_ONLY),
                new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {});
    }

    @Test
    public void premiumFormatsStayLockedForAnUnpaidUser() {
        editor.binding.ivSave.performClick();
        EditorFragmentTest.idle();
        View chooser = sheet("ModalBottomSheetChild");
        // Without a purchase, the GIF row shows its premium badge.
        assertEquals(View.VISIBLE, chooser.findViewById(ViewIds.ivPremiumViewGIF).getVisibility());
        chooser.findViewById(ViewIds.rlGIF).performClick();
        EditorFragmentTest.idle();
        // Tapping a locked row opens the purchase screen instead of the options sheet.
        assertEquals(PurchasePremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(fm.findFragmentByTag("ModalBottomSheet"));
    }

    static void drag(StartPointSeekBar bar, float fraction) {
        // For example, a fraction of 0 taps the left edge and 1 the right; the down and up events
        // share the same x, and y is fixed at 5.
        float x = bar.getWidth() * fraction;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    static String label(View sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }

    @Test
    public void sizesFollowTheWidthAndKeepTheProportion() {
        // Built directly with a 1000 x 500 jpg source, apart from the editor, so the labels can be
        // checked on round numbers.
        DownloadOptionsSheet options = new DownloadOptionsSheet();
        options.setSource(1000, 500, "jpg");
        options.show(fm, "ModalBottomSheet");
        EditorFragmentTest.idle();
        View view = options.getView();
        assertEquals(View.VISIBLE, view.findViewById(ViewIds.jpgLayout).getVisibility());
        assertEquals("1000 * 500 px", label(view, ViewIds.tvJPGImageSize));
        drag(view.findViewById(ViewIds.sbJPGImageSize), 0);
        // At the left edge the width drops to 600 and the height stays at half of it, 300; at the
        // right edge the size rises to 1400 x 700.
        assertEquals("600 * 300 px", label(view, ViewIds.tvJPGImageSize));
        drag(view.findViewById(ViewIds.sbJPGImageSize), 1);
        assertEquals("1400 * 700 px", label(view, ViewIds.tvJPGImageSize));
        drag(view.findViewById(ViewIds.sbJPGImageQuality), 0);
        // Quality shows 50 at the left edge and 72 at 0.45 of the width; set directly, 60 still
        // reads medium and 80 reads large.
        assertEquals("File size small (50)", label(view, ViewIds.tvJPGImageQuality));
        drag(view.findViewById(ViewIds.sbJPGImageQuality), 0.45f);
        assertEquals("File size medium (72)", label(view, ViewIds.tvJPGImageQuality));
        ((StartPointSeekBar) view.findViewById(ViewIds.sbJPGImageQuality)).setProgress(60);
        assertEquals("File size medium (60)", label(view, ViewIds.tvJPGImageQuality));
        ((StartPointSeekBar) view.findViewById(ViewIds.sbJPGImageQuality)).setProgress(80);
        assertEquals("File size large (80)", label(view, ViewIds.tvJPGImageQuality));

        // PNG chosen through the editor's chooser is sized from the editor's image, and at the
        // left edge it shows 320 x 214.
        choose(ViewIds.rlPNG);
        view = sheet("ModalBottomSheet");
        drag(view.findViewById(ViewIds.sbPNGImageSize), 0);
        assertEquals("320 * 214 px", label(view, ViewIds.tvPNGImageSize));
        // The change-type row reopens the chooser, where the PNG row is marked done.
        view.findViewById(ViewIds.rlChangeContentType).performClick();
        EditorFragmentTest.idle();
        assertEquals(View.VISIBLE, sheet("ModalBottomSheetChild").findViewById(ViewIds.ivPNGDone).getVisibility());
    }

    @Test
    @Config(shadows = Pdf.class)
    public void aFailedVideoRunOrWriteClearsTheIndicatorTellsTheUserAndWritesNothing() throws Exception {
        BillingHelper.setPurchased(activity, true);
        String failed = activity.getString(StringIds.something_went_wrong);
        File gifDir = new File(dir(Environment.DIRECTORY_DOCUMENTS, "CrownPhoto/GIF"));
        File jpgDir = new File(dir(Environment.DIRECTORY_PICTURES, "CrownPhoto"));
        // Plain files created where the GIF folder and the Pictures CrownPhoto folder belong keep
        // those folders from being made, so both exports fail.
        gifDir.getParentFile().mkdirs();
        jpgDir.getParentFile().mkdirs();
        assertTrue(gifDir.createNewFile() && jpgDir.createNewFile());
        // Each failure hides the progress bar, shows the something_went_wrong toast and starts no
        // share screen.
        assertNull(export(ViewIds.rlGIF));
        assertEquals(View.GONE, editor.binding.progressBar.getVisibility());
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // Reset so that the JPG check can't pass on the toast left by the GIF failure.
        ShadowToast.reset();
        assertNull(export(ViewIds.rlJPG));
        assertEquals(View.GONE, editor.binding.progressBar.getVisibility());
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        File pdfDir = new File(dir(Environment.DIRECTORY_DOCUMENTS, "CrownPhoto/PDF"));
        // The same blocking file for the PDF folder; the standard PDF is then tried without its
        // check box and with it.
        assertTrue(pdfDir.createNewFile());
        assertNull(export(ViewIds.rlPDFStandard));
        assertEquals(View.GONE, editor.binding.progressBar.getVisibility());
        choose(ViewIds.rlPDFStandard);
        sheet("ModalBottomSheet").findViewById(ViewIds.cbPDFStandard).performClick();
        assertNull(download());
        assertEquals(View.GONE, editor.binding.progressBar.getVisibility());
        // Once the blocking files are removed, both exports write into their folders as usual.
        assertTrue(gifDir.delete() && jpgDir.delete());
        written(export(ViewIds.rlGIF), gifDir.getPath(), "GIF", "Gif_", ".gif");
        written(export(ViewIds.rlJPG), jpgDir.getPath(), "JPG", "Image_", ".jpg");
    }

    @Test
    public void dismissingTheOptionsWritesNothingAndTellsTheViewModel() throws Exception {
        choose(ViewIds.rlJPG);
        ((DownloadOptionsSheet) fm.findFragmentByTag("ModalBottomSheet")).dismiss();
        EditorFragmentTest.idle();
        // The activity-scoped view model, so values the sheet sets are visible here.
        DownloadViewModel model = new ViewModelProvider(activity).get(DownloadViewModel.class);
        // The dismissed LiveData is read through EditorFragmentTest.field and must hold TRUE.
        assertEquals(Boolean.TRUE, ((LiveData<?>) EditorFragmentTest.field(model, "dismissed")).getValue());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // list() returns null because the Pictures CrownPhoto folder was never made.
        assertNull(new File(dir(Environment.DIRECTORY_PICTURES, "CrownPhoto")).list());
    }
}
