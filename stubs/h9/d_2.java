// Stand-in for the sticker view library's (com.xiaopo.flying.sticker, not served) drawable sticker:
// a drawable at its own size, with an alpha.
package h9;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class d_2 extends i_2 {
    private final Drawable drawable;
    private int alpha = 255;

    public d_2(Drawable drawable) {
        this.drawable = drawable;
    }

    /** Sets the alpha, 0..255. */
    public d_2 w(int alpha) {
        this.alpha = alpha;
        drawable.setAlpha(alpha);
        return this;
    }

    @Override
    public int f() {
        return alpha;
    }

    @Override
    public int getWidth() {
        return Math.max(drawable.getIntrinsicWidth(), 1);
    }

    @Override
    public int getHeight() {
        return Math.max(drawable.getIntrinsicHeight(), 1);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
