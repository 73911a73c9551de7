/*
 * Draws a camera-background-colored mask over everything except a centered rectangle that has the
 * current frame's aspect ratio and is as large as the view allows. setFrame stores the frame and
 * invalidates the view. onDraw rebuilds the path on each pass and draws nothing while there is no
 * frame or the frame width is zero.
 */
package com.ZALVATO.WeddingFlowerCrownPhoto.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.drawable.ColorResources;

import app.frame.FrameInfo;

public class FocusView extends View {

    private int backgroundColor = ColorResources.camera_background;

    private Paint borderPaint;
    private Paint fillPaint;
    private Path maskPath;
    private FrameInfo frame;

    /**
     * Fits to the maximum width first, then falls back to the height if that is too tall. Example:
     * 300x400 into 1080x1920 gives ratio 0.75, width 1080 and height 1440, so 1080x1440. For
     * 400x300 into 1080x600, the height of 810 exceeds 600, so the result becomes 800x600.
     */
    private Point scaleToFit(Point originSize, Point maxSize){
        float ratio = ((float)originSize.x) / originSize.y;
        float width = maxSize.x; float height = width/ratio;
                if(height > maxSize.y){
            height = maxSize.y;
            width = height*ratio;
        }
        return new Point((int)width, (int)height);
    }

    private void initPaints(){
        maskPath = new Path();

        fillPaint = new Paint();
        fillPaint.setColor(Color.TRANSPARENT);
        fillPaint.setStrokeWidth(10);

        borderPaint = new Paint();
        borderPaint.setColor(Color.TRANSPARENT);
        borderPaint.setStrokeWidth(10);

    }

    public void setFrame(FrameInfo frameInfo){
        frame = frameInfo;
        invalidate();
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        maskPath.reset();
        // A zero width would give ratio 0 and an infinite height in scaleToFit, so such frames are
        // skipped.
        if(frame != null && frame.width.floatValue() != 0.0F){
            Point focusSize = scaleToFit(new Point(frame.width.intValue(),frame.height.intValue()),new Point(canvas.getWidth(), canvas.getHeight()));
            maskPath.addRect(canvas.getWidth()/2-focusSize.x/2,  canvas.getHeight()/2-focusSize.y/2,
                    canvas.getWidth()/2+ focusSize.x/2,
                    canvas.getHeight()/2+ focusSize.y/2, Path.Direction.CW);
            // The inverse fill makes the path cover everything outside the rectangle, so clipping
            // to it and then filling paints only the surround and leaves the focus area untouched.
            maskPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);

            canvas.drawPath(maskPath, borderPaint);
            canvas.clipPath(maskPath);
            canvas.drawColor(ContextCompat.getColor(getContext(), backgroundColor));
        }
    }
}
