// Stand-in for the sticker view library's (com.xiaopo.flying.sticker, not served) icon event: what an
// icon of the selected sticker does while it is touched.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    /** Touch down on the icon. */
    void onActionDown(StickerView stickerView, MotionEvent event);

    /** Touch up on the icon: the tap. */
    void onActionUp(StickerView stickerView, MotionEvent event);

    /** The touch moves while it started on the icon. */
    void onActionMove(StickerView stickerView, MotionEvent event);
}
