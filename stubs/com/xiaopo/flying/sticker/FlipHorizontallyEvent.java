// Stand-in for the sticker view library's (com.xiaopo.flying.sticker, not served) flip icon event: a
// tap on the icon mirrors the selected sticker horizontally.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.getCurrentSticker() != null) stickerView.flip(stickerView.getCurrentSticker());
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }
}
