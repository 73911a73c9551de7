// Stand-in for the sticker view library's (com.xiaopo.flying.sticker, not served) sticker view: a
// layer of stickers over the views below it. A touch selects the sticker under it and moves it; the
// selected one shows a border and the icons, whose events run while they are touched. A touch on
// empty space is left to the views below.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    /** What happens to the stickers. */
    public interface OnStickerOperationListener {
        /** A sticker was removed. */
        void onStickerDeleted(Sticker sticker);

        /** A sticker was flipped. */
        void onStickerFlipped(Sticker sticker);

        /** A sticker was added. */
        void onStickerAdded(Sticker sticker);

        /** A touch landed on empty space. */
        void onStickerTouchOutside();

        /** A touch landed on a sticker. */
        void onStickerTouchedDown(Sticker sticker);

        /** A zoom through the icon ended. */
        void onStickerZoomFinished(Sticker sticker);

        /** A drag of a sticker ended. */
        void onStickerDragFinished(Sticker sticker);

        /** A sticker was tapped. */
        void onStickerClicked(Sticker sticker);

        /** The selected sticker was replaced or changed. */
        void onStickerUpdated(Sticker sticker);

        /** A sticker was tapped twice. */
        void onStickerDoubleTapped(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final int touchSlop;
    private final Matrix downMatrix = new Matrix();
    private Sticker current;
    private boolean selectionShown = true;
    OnStickerOperationListener listener;
    private BitmapStickerIcon activeIcon;
    private float downX;
    private float downY;
    private boolean moved;
    private Sticker lastTapped;
    private long lastTapTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        borderPaint.setColor(0xFF9E9E9E);
    }

    /** Adds the sticker centred (shrunk to fit the view if larger) and selects it. */
    public StickerView addSticker(Sticker sticker) {
        Matrix matrix = sticker.getMatrix();
        matrix.reset();
        if (getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
            matrix.postScale(scale, scale);
            matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        }
        stickers.add(sticker);
        current = sticker;
        selectionShown = true;
        invalidate();
        if (listener != null) listener.onStickerAdded(sticker);
        return this;
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    /** Puts the sticker in the selected one's place (centre, scale, rotation) and selects it. */
    public boolean replace(Sticker sticker) {
        if (current == null || sticker == null) return false;
        if (sticker != current) {
            PointF centre = current.centre();
            sticker.getMatrix().set(current.getMatrix());
            PointF now = sticker.centre();
            sticker.getMatrix().postTranslate(centre.x - now.x, centre.y - now.y);
            stickers.set(stickers.indexOf(current), sticker);
            current = sticker;
        }
        invalidate();
        if (listener != null) listener.onStickerUpdated(sticker);
        return true;
    }

    /** Removes the sticker. */
    public boolean remove(Sticker sticker) {
        if (!stickers.remove(sticker)) return false;
        if (current == sticker) current = null;
        invalidate();
        if (listener != null) listener.onStickerDeleted(sticker);
        return true;
    }

    public void flip(Sticker sticker) {
        sticker.flip();
        invalidate();
        if (listener != null) listener.onStickerFlipped(sticker);
    }

    /** The stickers alone, without border and icons, on a transparent bitmap of the view's size. */
    public Bitmap createBitmap() {
        if (getWidth() <= 0 || getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Sticker sticker : stickers) sticker.draw(canvas);
        return bitmap;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
        return this;
    }

    /** Selects the sticker; null clears the selection. */
    public void setCurrentSticker(Sticker sticker) {
        current = stickers.contains(sticker) ? sticker : null;
        selectionShown = true;
        invalidate();
    }

    /** Shows or hides the selected sticker's border and icons. */
    public void setSelectionShown(boolean shown) {
        selectionShown = shown;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
        if (current == null || !selectionShown) return;
        float[] corners = current.corners();
        canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
        canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
        canvas.drawLine(corners[6], corners[7], corners[4], corners[5], borderPaint);
        canvas.drawLine(corners[4], corners[5], corners[0], corners[1], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            icon.place(current);
            icon.draw(canvas, iconRadius);
        }
    }

    private BitmapStickerIcon iconAt(float x, float y) {
        if (current == null || !selectionShown) return null;
        for (BitmapStickerIcon icon : icons) {
            icon.place(current);
            if (icon.contains(x, y, iconRadius)) return icon;
        }
        return null;
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one finger is tracked here. There is no pointer-down case, so the two-finger zoom
        // and rotation that the library's sticker view performs do not happen in this stub. A
        // second finger only feeds the move branch, which drags the selected sticker by the first
        // pointer's offset from the down point.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                activeIcon = iconAt(downX, downY);
                if (activeIcon != null) {
                    if (activeIcon.getIconEvent() != null) activeIcon.getIconEvent().onActionDown(this, event);
                    return true;
                }
                Sticker touched = stickerAt(downX, downY);
                if (touched == null) {
                    if (listener != null) listener.onStickerTouchOutside();
                    return false;
                }
                current = touched;
                selectionShown = true;
                downMatrix.set(touched.getMatrix());
                invalidate();
                if (listener != null) listener.onStickerTouchedDown(touched);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (activeIcon != null) {
                    if (activeIcon.getIconEvent() != null) activeIcon.getIconEvent().onActionMove(this, event);
                } else if (current != null) {
                    float dx = event.getX() - downX, dy = event.getY() - downY;
                    if (!moved && Math.hypot(dx, dy) > touchSlop) moved = true;
                    if (moved) {
                        current.getMatrix().set(downMatrix);
                        current.getMatrix().postTranslate(dx, dy);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (activeIcon != null) {
                    if (activeIcon.getIconEvent() != null) activeIcon.getIconEvent().onActionUp(this, event);
                } else if (current != null && moved) {
                    if (listener != null) listener.onStickerDragFinished(current);
                } else if (current != null) {
                    tapped(current, event.getEventTime());
                }
                activeIcon = null;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                activeIcon = null;
                return true;
            default:
                return true;
        }
    }

    private void tapped(Sticker sticker, long time) {
        boolean twice = sticker == lastTapped && time - lastTapTime <= ViewConfiguration.getDoubleTapTimeout();
        lastTapped = twice ? null : sticker;
        lastTapTime = time;
        if (listener == null) return;
        if (twice) listener.onStickerDoubleTapped(sticker);
        else listener.onStickerClicked(sticker);
    }
}
