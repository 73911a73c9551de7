// Stand-in for the sticker view library's (com.xiaopo.flying.sticker, not served) text sticker: text
// laid out in a box of given width and height, with colour, alignment, typeface, alpha, background,
// shadow and texture fill.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint();
    private final float minTextSize;
    private final float shadowRadius;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private float width;
    private float height;
    private int alpha = 255;
    private int textColor = 0xFF000000;
    private int backgroundColor;

    public TextSticker(Context context) {
        Resources resources = context.getResources();
        width = height = resources.getDimension(R.dimen.sticker_width);
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, resources.getDisplayMetrics());
        shadowRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, resources.getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, resources.getDisplayMetrics()));
    }

    /** Sets the text. */
    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    /** Takes the largest text size whose lines fit the box's height. */
    public void resizeText() {
        float low = minTextSize, high = Math.max(height, minTextSize);
        for (int i = 0; i < 12; i++) {
            float size = (low + high) / 2;
            paint.setTextSize(size);
            if (layout().getHeight() <= height) low = size;
            else high = size;
        }
        paint.setTextSize(low);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public Typeface getTypeface() {
        return paint.getTypeface() == null ? Typeface.DEFAULT : paint.getTypeface();
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /** Box width. */
    public void setWidth(float width) {
        this.width = width;
    }

    /** Box height. */
    public void setHeight(float height) {
        this.height = height;
    }

    /** Sets the alpha, 0..255. */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** Background colour of the box, 0 for none. */
    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /** Shadow colour of the text, 0 for none. */
    public void setShadowColor(int color) {
        if (color == 0) paint.clearShadowLayer();
        else paint.setShadowLayer(shadowRadius, shadowRadius / 2, shadowRadius / 2, color);
    }

    /** Fills the text with a repeated drawable image, 0 for a plain colour. */
    public void setTexture(Resources resources, int drawableId) {
        Bitmap texture = drawableId == 0 ? null : BitmapFactory.decodeResource(resources, drawableId);
        paint.setShader(texture == null ? null
                : new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getWidth() {
        return Math.max((int) width, 1);
    }

    @Override
    public int getHeight() {
        return Math.max((int) height, 1);
    }

    private StaticLayout layout() {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, getWidth())
                .setAlignment(alignment).build();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (backgroundColor != 0) {
            backgroundPaint.setColor(backgroundColor);
            backgroundPaint.setAlpha(backgroundPaint.getAlpha() * alpha / 255);
            canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        }
        paint.setColor(textColor);
        paint.setAlpha(paint.getAlpha() * alpha / 255);
        StaticLayout layout = layout();
        canvas.save();
        canvas.translate(0, (getHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
