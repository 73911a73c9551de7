// Stand-in for the sticker view library's (com.xiaopo.flying.sticker, not served) delete icon event:
// a tap on the icon removes the selected sticker.
package h9;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class c_2 implements j_2 {
    @Override
    public void a(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void b(StickerView stickerView, MotionEvent event) {
        if (stickerView.getCurrentSticker() != null) stickerView.x(stickerView.getCurrentSticker());
    }

    @Override
    public void c(StickerView stickerView, MotionEvent event) {
    }
}
