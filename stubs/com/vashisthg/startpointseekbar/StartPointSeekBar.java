/*
 * Stand-in for the start-point seek bar library (not served): a working horizontal seek bar over
 * a float range. The part between the start value and the thumb is drawn in the range colour.
 * The listener hears every change of the value and the end of a drag.
 */
package com.vashisthg.startpointseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.textedit.StyleableIds;

public class StartPointSeekBar extends View {

    /** Told of the value. */
    public interface OnSeekBarChangeListener {
        /** Every change of the value. */
        void onOnSeekBarValueChange(StartPointSeekBar bar, float value);

        /** The end of a drag. */
        void onStopTrackingTouch(StartPointSeekBar bar, float value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final int backgroundColor;
    private final int rangeColor;
    private final Drawable thumbDrawable;
    private final Drawable thumbPressedDrawable;
    private int thumbColor = Color.WHITE;
    private float min;
    private float max;
    private float start;
    private float value;
    private OnSeekBarChangeListener listener;

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.StartPointSeekBar);
        backgroundColor = a.getColor(StyleableIds.StartPointSeekBar_defaultBackgroundColor, Color.GRAY);
        rangeColor = a.getColor(StyleableIds.StartPointSeekBar_defaultBackgroundRangeColor, Color.rgb(0xFF, 0x40, 0x81));
        min = a.getFloat(StyleableIds.StartPointSeekBar_minValue, -100f);
        max = a.getFloat(StyleableIds.StartPointSeekBar_maxValue, 100f);
        start = a.getFloat(StyleableIds.StartPointSeekBar_startValue, 0f);
        thumbDrawable = a.getDrawable(StyleableIds.StartPointSeekBar_thumbDrawable);
        thumbPressedDrawable = a.getDrawable(StyleableIds.StartPointSeekBar_thumbPressedDrawable);
        a.recycle();
        value = clamp(start);
    }

    /** Sets the range and the start point; the value is kept inside the range. */
    public void setRange(float min, float max, float start) {
        this.min = min;
        this.max = max;
        this.start = start;
        change(value);
    }

    public void setProgress(double progress) {
        change((float) progress);
    }

    public void setThumbColor(int color) {
        thumbColor = color;
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private void change(float v) {
        float clamped = clamp(v);
        if (clamped == value) {
            return;
        }
        value = clamped;
        invalidate();
        if (listener != null) {
            listener.onOnSeekBarValueChange(this, value);
        }
    }

    private float toX(float v) {
        float span = max - min;
        float fraction = span == 0 ? 0 : (v - min) / span;
        return thumbRadius + fraction * (getWidth() - 2 * thumbRadius);
    }

    private float toValue(float x) {
        float track = getWidth() - 2 * thumbRadius;
        float fraction = track <= 0 ? 0 : (x - thumbRadius) / track;
        return min + Math.max(0f, Math.min(1f, fraction)) * (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(backgroundColor);
        canvas.drawLine(toX(min), y, toX(max), y, paint);
        paint.setColor(rangeColor);
        canvas.drawLine(toX(clamp(start)), y, toX(value), y, paint);
        float x = toX(value);
        Drawable thumb = isPressed() && thumbPressedDrawable != null ? thumbPressedDrawable : thumbDrawable;
        if (thumb != null) {
            thumb.setBounds((int) (x - thumbRadius), (int) (y - thumbRadius), (int) (x + thumbRadius), (int) (y + thumbRadius));
            thumb.draw(canvas);
        } else {
            paint.setColor(thumbColor);
            canvas.drawCircle(x, y, thumbRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                change(toValue(event.getX()));
                return true;
            case MotionEvent.ACTION_MOVE:
                change(toValue(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                change(toValue(event.getX()));
                setPressed(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, value);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
