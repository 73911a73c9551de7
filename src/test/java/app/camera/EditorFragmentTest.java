/*
 * Opens the photo editor over MainActivity's home screen on a generated 300 x 200 PNG and drives
 * it through its view binding. It checks the preset rule and intensity reaching the GL image view
 * (recorded by a shadow), crown stickers from the sticker gallery, text stickers and their tools,
 * back handling with the leave dialog, and hosting under SubActivity. setUp opens a fresh editor
 * for each test. tap sends timed touch pairs on a clock the test owns, pick lays out a
 * RecyclerView so an item can be clicked, and field reads private state by reflection.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ZALVATO.WeddingFlowerCrownPhoto.ui.MainActivity;
import com.ZALVATO.WeddingFlowerCrownPhoto.ui.SubActivity;
import com.ZALVATO.WeddingFlowerCrownPhoto.StickerGallery.StickerGalleryActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.wysaid.view.ImageGLSurfaceView;

import app.binding.EditFragmentBinding;
import app.textedit.ViewIds;
import filter.FilterList;
import fonts.FontList;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

/** The editor as MainActivity.openEditorWithImage opens it over the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.wysaid", shadows = EditorFragmentTest.Renderer.class)
public class EditorFragmentTest {
    /** Records the filter rule and intensity the renderer stand-in is handed. */
    @Implements(ImageGLSurfaceView.class)
    public static class Renderer extends ShadowView {
        /**
         * The last rule and intensity handed to the image view; static so tests read them
         * directly.
         */
        static String rule;
        static float intensity;

        @Implementation
        protected void setFilterWithConfig(String config) {
            rule = config;
        }

        @Implementation
        protected void setFilterIntensity(float value) {
            intensity = value;
        }
    }

    MainActivity activity;
    EditorFragment editor;
    EditFragmentBinding b;
    /**
     * Event time for tap. Each tap moves it 100 ms on, so two tapSticker calls start at 1000 and
     * 1100, which the editor treats as a double tap.
     */
    long clock = 1000;

    static void idle() {
        // Runs only tasks already due on the paused main looper, not delayed ones.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the editor on a 300 x 200 photo over the home screen. */
    static EditorFragment open(MainActivity activity) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // ImageIO writes a real 300 x 200 PNG of black pixels into the app cache for the editor to
        // decode.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
        idle();
        // The second argument, "home", is the screen the editor opens over.
        activity.openEditorWithImage(photo.getPath(), "home");
        idle();
        return (EditorFragment) activity.getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        editor = open(activity);
        b = editor.binding;
    }

    void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(clock, clock, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(clock, clock + 10, MotionEvent.ACTION_UP, x, y, 0));
        clock += 100;
        idle();
    }

    void tapSticker(Sticker sticker) {
        PointF centre = sticker.centre();
        // The centre is in the sticker view's coordinates, so the tap lands on the sticker.
        tap(b.stickerView, centre.x, centre.y);
    }

    static void pick(RecyclerView list, int position) {
        // Measures and lays out the list at 1000 x 100 so item views exist; without layout
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner.getClass();
        while (java.util.Arrays.stream(type.getDeclaredFields()).noneMatch(f -> f.getName().equals(name))) type = type.getSuperclass();
        Field f = type.getDeclaredField(name);
        // setAccessible lets private fields be read.
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void opensThePhotoInItsAspectOnTheRenderer() {
        // The main frame keeps the photo's ratio, 300 / 200 = 1.5, within 0.02.
        assertEquals(1.5f, (float) b.flMain.getWidth() / b.flMain.getHeight(), 0.02f);
        Bitmap[] shown = new Bitmap[1];
        // The bitmap comes back through a callback, so the looper is idled before it is read.
        b.ivMain.getResultBitmap(bitmap -> shown[0] = bitmap);
        idle();
        assertEquals(300, shown[0].getWidth());
        assertEquals(200, shown[0].getHeight());
    }

    @Test
    public void effectsHandThePresetRuleAndIntensityToTheRenderer() {
        b.mFilter.performClick();
        assertEquals(View.VISIBLE, b.rvFilters.getVisibility());
        // Picking position 5 hands FILTER_PRESETS[5]'s config to the renderer and shows the seek
        // bars.
        pick(b.rvFilters, 5);
        String rule = FilterList.FILTER_PRESETS[5].getConfig();
        assertEquals(rule, Renderer.rule);
        assertEquals(View.VISIBLE, b.seekBarsCont.getVisibility());

        // Pressing at a quarter of the bar's width sets a low progress. The value is stored on the
        // first FilterList item and passed to the renderer below 0.5.
        b.sbValue.dispatchTouchEvent(MotionEvent.obtain(clock, clock, MotionEvent.ACTION_DOWN, b.sbValue.getWidth() / 4f, 5, 0));
        b.sbValue.dispatchTouchEvent(MotionEvent.obtain(clock, clock, MotionEvent.ACTION_UP, b.sbValue.getWidth() / 4f, 5, 0));
        assertEquals(FilterList.FILTER_ITEMS[0].intensity, Renderer.intensity, 0f);
        assertTrue(Renderer.intensity < 0.5f);

        // While compare is held, the rule is empty and the stickers are hidden; releasing restores
        // the preset.
        b.ivCompare.dispatchTouchEvent(MotionEvent.obtain(clock, clock, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("", Renderer.rule);
        assertEquals(View.GONE, b.stickerView.getVisibility());
        b.ivCompare.dispatchTouchEvent(MotionEvent.obtain(clock, clock, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(rule, Renderer.rule);

        // Reset returns only the intensity to its default and keeps the preset; reset-all clears
        // the rule after the looper runs.
        b.ivReset.performClick();
        assertEquals(FilterList.FILTER_ITEMS[0].defaultIntensity, FilterList.FILTER_ITEMS[0].intensity, 0f);
        assertEquals(rule, Renderer.rule);
        b.ivResetAll.performClick();
        idle();
        assertEquals("", Renderer.rule);

        // A long press on save shows its label as a toast.
        b.ivSave.performLongClick();
        assertEquals("Save", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void aPickedCrownBecomesAStickerWithItsOwnOpacityAndIcons() throws Exception {
        b.mCrown.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StickerGalleryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("CROWN", started.getStringExtra("Type"));
        // Returns the sticker name the gallery would give back; the editor adds it as a drawable
        // sticker and selects it.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("stickerName", "birthsticker1"));
        idle();
        Sticker sticker = b.stickerView.getCurrentSticker();
        assertTrue(sticker instanceof DrawableSticker);

        tapSticker(sticker);
        assertEquals(View.VISIBLE, b.llayoutStickersOpacity.getVisibility());
        SeekBar alpha = b.alphaSeekBar;
        // A change from the user sets the sticker's alpha straight to the progress value, here
        // 100.
        shadowOf(alpha).getOnSeekBarChangeListener().onProgressChanged(alpha, 100, true);
        assertEquals(100, sticker.getAlpha());

        // corners() holds four x,y pairs. As the taps below show, pair 2-3 is the flip icon, 6-7
        // the scaling corner and 0-1 the delete icon.
        float[] corners = sticker.corners();
        tap(b.stickerView, corners[2], corners[3]);
        assertEquals(true, field(sticker, "flipped"));
        b.stickerView.dispatchTouchEvent(MotionEvent.obtain(clock, clock, MotionEvent.ACTION_DOWN, corners[6], corners[7], 0));
        b.stickerView.dispatchTouchEvent(MotionEvent.obtain(clock, clock, MotionEvent.ACTION_MOVE, corners[6] + 30, corners[7] + 30, 0));
        b.stickerView.dispatchTouchEvent(MotionEvent.obtain(clock, clock, MotionEvent.ACTION_UP, corners[6] + 30, corners[7] + 30, 0));
        // Dragging the corner 30 px outward widens the sticker's x extent.
        assertTrue(sticker.corners()[6] - sticker.corners()[0] > corners[6] - corners[0]);

        corners = sticker.corners();
        // Corners are read again because scaling moved them; tapping the delete icon removes the
        // sticker and hides the opacity bar.
        tap(b.stickerView, corners[0], corners[1]);
        assertNull(b.stickerView.getCurrentSticker());
        assertEquals(View.GONE, b.llayoutStickersOpacity.getVisibility());
    }

    TextSticker addText(String text) {
        b.mAddText.performClick();
        assertEquals(View.VISIBLE, b.textAddMainLayout.getVisibility());
        b.textSelected.setText(text);
        b.done.performClick();
        idle();
        return (TextSticker) b.stickerView.getCurrentSticker();
    }

    @Test
    public void textIsAddedInTheDefaultFontAndEditedByDoubleTap() throws Exception {
        // Empty text adds no sticker and warns with a toast, so getCurrentSticker stays null.
        assertNull(addText(""));
        assertEquals("Enter some text", ShadowToast.getTextOfLatestToast());
        TextSticker text = addText("Hello");
        assertEquals("Hello", text.getText());
        // New text uses the first font in FontList and opaque black, 0xFF000000.
        assertEquals(FontList.FONT_PATHS.get(0), shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
        assertEquals(0xFF000000, field(text, "textColor"));
        assertEquals(View.GONE, b.textAddMainLayout.getVisibility());

        // Two taps 100 ms apart reopen the text box holding the sticker's text, and done writes
        // the new text back.
        tapSticker(text);
        tapSticker(text);
        assertEquals("Hello", b.textSelected.getText().toString());
        b.textSelected.setText("Bye");
        b.done.performClick();
        assertEquals("Bye", text.getText());
    }

    @Test
    public void textToolsChangeTheSelectedTextSticker() throws Exception {
        TextSticker text = addText("Hello");
        tapSticker(text);
        View tools = b.llayoutTextEditBottomOptions;
        assertEquals(View.VISIBLE, tools.getVisibility());

        // The right alignment control sets ALIGN_OPPOSITE, and bold gives the typeface a bold
        // style.
        tools.findViewById(ViewIds.right_).performClick();
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, field(text, "alignment"));
        tools.findViewById(ViewIds.iv_bold).performClick();
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
        Object font = text.getTypeface();
        pick(tools.findViewById(ViewIds.rv_font), 1);
        assertNotEquals(font, text.getTypeface());

        int[] colors = activity.getResources().getIntArray(app.textedit.ArrayIds.color_list);
        pick(tools.findViewById(ViewIds.rv_textcolor), 2);
        assertEquals(colors[2], field(text, "textColor"));
        // textColor is cleared to 0 first, so the value after confirming the picker shows the
        // picker applied colors[2], the colour last chosen.
        text.setTextColor(0);
        tools.findViewById(ViewIds.colorPicker_text).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(colors[2], field(text, "textColor"));
        tools.findViewById(ViewIds.cancel1).performClick();
        // cancel1 sets the text colour to -1, opaque white.
        assertEquals(-1, field(text, "textColor"));
        pick(tools.findViewById(ViewIds.rv_textBgColor), 3);
        assertEquals(colors[3], field(text, "backgroundColor"));
        tools.findViewById(ViewIds.cancel2).performClick();
        assertEquals(0, field(text, "backgroundColor"));


        // The Paint is read once; the shader checks rely on the sticker keeping this same object.
        android.graphics.Paint paint = (android.graphics.Paint) field(text, "paint");
        // Picking a texture puts a shader on the paint; cancel3 removes it.
        pick(tools.findViewById(ViewIds.rvTextures), 0);
        assertNotNull(paint.getShader());
        tools.findViewById(ViewIds.cancel3).performClick();
        assertNull(paint.getShader());
        pick(tools.findViewById(ViewIds.rv_shadow_color), 4);
        assertEquals(colors[4], shadowOf(paint).getShadowColor());

        ((SeekBar) tools.findViewById(ViewIds.sb_text_opacity)).setProgress(120);
        assertEquals(120, text.getAlpha());
    }

    @Test
    public void backClosesTheOpenPanelThenAsksBeforeLeaving() {
        b.mFilter.performClick();
        // MainActivity's back reaches the editor, which is over the hidden home screen.
        activity.onBackPressed();
        assertEquals(View.GONE, b.rvFilters.getVisibility());
        b.mFilter.performClick();
        // A tap on the main frame also closes the filter panel.
        tap(b.flMain, 1, 1);
        assertEquals(View.GONE, b.rvFilters.getVisibility());
        addText("Hello");
        tapSticker(b.stickerView.getCurrentSticker());
        // With a text sticker selected, back hides the text tools and clears the selection before
        // asking to leave.
        activity.onBackPressed();
        assertEquals(View.GONE, b.llayoutTextEditBottomOptions.getVisibility());
        assertNull(b.stickerView.getCurrentSticker());

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancelling the dialog keeps the editor open.
        dialog.findViewById(app.drawable.IdResources.cancel).performClick();
        assertTrue(editor.isAdded());
        // With a crop recorded, confirming yes removes the editor and clears the cropped flag.
        activity.setHasCropped(true);
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(app.drawable.IdResources.yes).performClick();
        idle();
        // isRemoving covers a removal that has not yet finished.
        assertTrue(editor.isRemoving() || !editor.isAdded());
        assertFalse(activity.isCropped());
    }

    @Test
    public void theEditorHostedBySubActivityResumesAndCloses() {
        Intent intent = new Intent(EditorFragment.class.getName())
                .putExtra("SELECTED_IMAGES", new File(activity.getCacheDir(), "photo.png").getPath());
        ActivityController<SubActivity> host = Robolectric.buildActivity(SubActivity.class, intent).setup();
        idle();
        assertTrue(host.get().getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName()).isResumed());
        // Runs the host down through pause, stop and destroy with the editor attached.
        host.pause().stop().destroy();
    }
}
