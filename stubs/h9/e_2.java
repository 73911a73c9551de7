// Stand-in for the sticker view library's (com.xiaopo.flying.sticker, not served) flip icon event: a
// tap on the icon mirrors the selected sticker horizontally.
package h9;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class e_2 implements j_2 {
    @Override
    public void a(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void b(StickerView stickerView, MotionEvent event) {
        if (stickerView.getCurrentSticker() != null) stickerView.flip(stickerView.getCurrentSticker());
    }

    @Override
    public void c(StickerView stickerView, MotionEvent event) {
    }
}
