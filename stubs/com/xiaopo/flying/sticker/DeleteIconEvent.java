// Stand-in for the sticker view library's (com.xiaopo.flying.sticker, not served) delete icon event:
// a tap on the icon removes the selected sticker.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.getCurrentSticker() != null) stickerView.remove(stickerView.getCurrentSticker());
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }
}
