/*
 * Stand-in for the native GL image filter library (org.wysaid, not served; a renderer is never
 * rebuilt): no GL and no filtering. This view shows its image unfiltered, scaled
 * by the display mode; the filter rule and intensity are not applied. The "surface" is
 * created when the view is attached: the callback runs then, on the main thread, never inside the
 * call that sets it.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ImageGLSurfaceView extends View {

    public enum DisplayMode { DISPLAY_ASPECT_FILL, DISPLAY_ASPECT_FIT }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bitmap);
    }

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private DisplayMode displayMode = DisplayMode.DISPLAY_ASPECT_FIT;
    private Bitmap image;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
        if (callback != null && isAttachedToWindow()) {
            post(callback::surfaceCreated);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        OnSurfaceCreatedCallback callback = surfaceCreatedCallback;
        if (callback != null) {
            post(callback::surfaceCreated);
        }
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        invalidate();
    }

    /** Not applied: the image shows unfiltered. */
    public void setFilterWithConfig(String config) {
    }

    public void setFilterIntensity(float intensity) {
    }

    /** A mutable ARGB_8888 copy of the image (null without one), handed over on the main thread. */
    public void getResultBitmap(QueryResultBitmapCallback callback) {
        Bitmap result = image == null ? null : image.copy(Bitmap.Config.ARGB_8888, true);
        post(() -> callback.get(result));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null || image.getWidth() == 0 || image.getHeight() == 0) {
            return;
        }
        float sx = (float) getWidth() / image.getWidth();
        float sy = (float) getHeight() / image.getHeight();
        float scale = displayMode == DisplayMode.DISPLAY_ASPECT_FILL ? Math.max(sx, sy) : Math.min(sx, sy);
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - image.getWidth() * scale) / 2f, (getHeight() - image.getHeight() * scale) / 2f);
        canvas.drawBitmap(image, matrix, paint);
    }
}
