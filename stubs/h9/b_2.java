// Stand-in for the sticker view library's (com.xiaopo.flying.sticker, not served) icon: a drawable at
// one corner of the selected sticker (gravity 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right)
// with the event that a touch on it runs.
package h9;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class b_2 {
    private final Drawable drawable;
    private final int gravity;
    private j_2 event;
    private float x;
    private float y;

    public b_2(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    /** Sets the event; a later call replaces it. */
    public void C(j_2 event) {
        this.event = event;
    }

    public j_2 getEvent() {
        return event;
    }

    /** Puts the icon on its corner of the sticker. */
    public void place(i_2 sticker) {
        float[] corners = sticker.corners();
        x = corners[gravity * 2];
        y = corners[gravity * 2 + 1];
    }

    public void draw(Canvas canvas, float radius) {
        drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        drawable.draw(canvas);
    }

    public boolean contains(float touchX, float touchY, float radius) {
        float dx = touchX - x, dy = touchY - y;
        return dx * dx + dy * dy <= radius * radius;
    }
}
