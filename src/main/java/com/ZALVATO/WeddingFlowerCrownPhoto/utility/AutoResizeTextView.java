/*
 * Shrinks the text size one pixel at a time during layout until one line of the text fits the
 * padded box, in width and in font spacing against height. It never grows the size back.
 */
package com.ZALVATO.WeddingFlowerCrownPhoto.utility;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/** A TextView that shrinks its text size until the text fits its box on one line. */
public class AutoResizeTextView extends TextView {

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0) return;
        TextPaint paint = new TextPaint(getPaint());
        String text = getText().toString();
        float size = getTextSize();
        // The copied paint is measured so the view changes size only once, below. The loop stops
        // at 1px even if the text still does not fit.
        while (size > 1 && (paint.measureText(text) > width || paint.getFontSpacing() > height)) {
            paint.setTextSize(--size);
        }
        // Applied in pixels to match getTextSize. Equal sizes are skipped so that no further
        // layout is requested.
        if (size != getTextSize()) setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
