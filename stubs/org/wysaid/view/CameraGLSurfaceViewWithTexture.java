/*
 * Stand-in for the native GL image filter library (org.wysaid, not served; a renderer is never
 * rebuilt): no GL and no filtering. There is no camera device either: the preview
 * is a plain dark area, and a picture is a plain picture-sized bitmap. The camera's facing and sizes
 * are kept; the back camera takes the usual flash modes, the front one none. The one-letter names are the minified
 * callers' names.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;
import java.util.List;

public class CameraGLSurfaceViewWithTexture extends View {

    private static final List<String> FLASH_MODES = Arrays.asList(
            Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_OFF,
            Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_RED_EYE);
    private static final int PREVIEW_COLOR = Color.rgb(0x30, 0x30, 0x30);
    private static final int PICTURE_COLOR = Color.rgb(0x80, 0x80, 0x80);

    private a_2.c_2 onCreateCallback;
    private boolean backForward = true;
    private int recordWidth = 480;
    private int recordHeight = 640;
    private int pictureWidth;
    private int pictureHeight;

    public CameraGLSurfaceViewWithTexture(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes a picture: the shutter, then a picture-sized bitmap, on the main thread. */
    public void m(a_2.e_2 callback, Camera.ShutterCallback shutter, String config, float intensity, boolean mirror) {
        int width = pictureWidth > 0 ? pictureWidth : recordWidth;
        int height = pictureHeight > 0 ? pictureHeight : recordHeight;
        post(() -> {
            if (shutter != null) {
                shutter.onShutter();
            }
            Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            picture.eraseColor(PICTURE_COLOR);
            callback.a(picture);
        });
    }

    /** Whether the back camera is in use. */
    public boolean c() {
        return backForward;
    }

    /** Sets the flash mode; false for the front camera or a mode the camera lacks. */
    public boolean j(String mode) {
        if (!backForward || !FLASH_MODES.contains(mode)) {
            return false;
        }
        return true;
    }

    /** Switches between the back and the front camera. */
    public void k() {
        backForward = !backForward;
    }

    /** Releases the camera. */
    public void h(a_2.d_2 callback) {
        if (callback != null) {
            post(callback::a);
        }
    }

    /** Chooses the camera to open: true for the back one. */
    public void f(boolean back) {
        backForward = back;
    }

    /** The preview (recording) size. */
    public void g(int width, int height) {
        recordWidth = width;
        recordHeight = height;
    }

    /** The picture size. */
    public void l(int width, int height, boolean atLeast) {
        pictureWidth = width;
        pictureHeight = height;
    }

    /** Not applied: there is no preview to filter. */
    public void setFilterWithConfig(String config) {
    }

    public void setFilterIntensity(float intensity) {
    }

    public void setFitFullView(boolean fit) {
    }

    /** Told once the view is created (attached), on the main thread. */
    public void setOnCreateCallback(a_2.c_2 callback) {
        onCreateCallback = callback;
        if (callback != null && isAttachedToWindow()) {
            post(callback::a);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        a_2.c_2 callback = onCreateCallback;
        if (callback != null) {
            post(callback::a);
        }
    }

    public void setZOrderOnTop(boolean onTop) {
    }

    public void setZOrderMediaOverlay(boolean overlay) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(PREVIEW_COLOR);
    }
}
