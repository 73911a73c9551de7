// Stand-in for the sticker view library's (com.xiaopo.flying.sticker, not served) zoom icon event:
// dragging the icon scales and turns the selected sticker about its centre, following the touch.
package com.xiaopo.flying.sticker;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

public class ZoomIconEvent implements StickerIconEvent {
    private final Matrix start = new Matrix();
    private PointF centre;
    private float startDistance;
    private float startAngle;

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker == null) return;
        start.set(sticker.getMatrix());
        centre = sticker.centre();
        startDistance = distance(event);
        startAngle = angle(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker != null && stickerView.listener != null) stickerView.listener.onStickerZoomFinished(sticker);
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.getCurrentSticker();
        if (sticker == null || centre == null || startDistance == 0) return;
        float scale = distance(event) / startDistance;
        Matrix matrix = sticker.getMatrix();
        matrix.set(start);
        matrix.postScale(scale, scale, centre.x, centre.y);
        matrix.postRotate(angle(event) - startAngle, centre.x, centre.y);
        stickerView.invalidate();
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX() - centre.x, event.getY() - centre.y);
    }

    private float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY() - centre.y, event.getX() - centre.x));
    }
}
