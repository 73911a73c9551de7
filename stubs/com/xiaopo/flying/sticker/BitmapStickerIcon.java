// Stand-in for the sticker view library's (com.xiaopo.flying.sticker, not served) icon: a drawable at
// one corner of the selected sticker with the event that a touch on it runs.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {
    /** Corners as gravity (2 is the bottom left one). */
    public static final int LEFT_TOP = 0, RIGHT_TOP = 1, RIGHT_BOTTOM = 3;

    private final Drawable drawable;
    private final int gravity;
    private StickerIconEvent iconEvent;
    private float x;
    private float y;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    /** Sets the event; a later call replaces it. */
    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    /** Puts the icon on its corner of the sticker. */
    public void place(Sticker sticker) {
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
