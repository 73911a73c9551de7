// Stand-in for the sticker view library's (com.xiaopo.flying.sticker, not served) icon event: what an
// icon of the selected sticker does while it is touched.
package h9;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public interface j_2 {
    /** Touch down on the icon. */
    void a(StickerView stickerView, MotionEvent event);

    /** Touch up on the icon: the tap. */
    void b(StickerView stickerView, MotionEvent event);

    /** The touch moves while it started on the icon. */
    void c(StickerView stickerView, MotionEvent event);
}
