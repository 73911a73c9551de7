/*
 * Stand-in for the native GL image filter library (org.wysaid, not served; a renderer is never
 * rebuilt): no GL and no filtering. There is no camera device either: the preview
 * is a plain dark area, and a picture is a plain picture-sized bitmap. The camera's facing and sizes
 * are kept; the back camera takes the usual flash modes, the front one none.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.AttributeSet;

import java.util.Arrays;
import java.util.List;

public class CameraGLSurfaceViewWithTexture extends CameraGLSurfaceView {

    private static final List<String> FLASH_MODES = Arrays.asList(
            Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_OFF,
            Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_RED_EYE);
    private static final int PREVIEW_COLOR = Color.rgb(0x30, 0x30, 0x30);
    private static final int PICTURE_COLOR = Color.rgb(0x80, 0x80, 0x80);

    private OnCreateCallback onCreateCallback;
    private boolean backForward = true;
    private int recordWidth = 480;
    private int recordHeight = 640;
    private int pictureWidth;
    private int pictureHeight;

    public CameraGLSurfaceViewWithTexture(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes a picture: the shutter, then a picture-sized bitmap, on the main thread. */
    public void takePicture(TakePictureCallback callback, Camera.ShutterCallback shutter, String config, float intensity, boolean mirror) {
        int width = pictureWidth > 0 ? pictureWidth : recordWidth;
        int height = pictureHeight > 0 ? pictureHeight : recordHeight;
        post(() -> {
            if (shutter != null) {
                shutter.onShutter();
            }
            Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            picture.eraseColor(PICTURE_COLOR);
            callback.takePictureOK(picture);
        });
    }

    /** Whether the back camera is in use. */
    public boolean isCameraBackForward() {
        return backForward;
    }

    /** Sets the flash mode; false for the front camera or a mode the camera lacks. */
    public boolean setFlashLightMode(String mode) {
        if (!backForward || !FLASH_MODES.contains(mode)) {
            return false;
        }
        return true;
    }

    /** Switches between the back and the front camera. */
    public void switchCamera() {
        backForward = !backForward;
    }

    /** Releases the camera. */
    public void release(ReleaseOKCallback callback) {
        if (callback != null) {
            post(callback::releaseOK);
        }
    }

    /** Chooses the camera to open: true for the back one. */
    public void presetCameraForward(boolean back) {
        backForward = back;
    }

    /** The preview (recording) size. */
    public void presetRecordingSize(int width, int height) {
        recordWidth = width;
        recordHeight = height;
    }

    /** The picture size. */
    public void setPictureSize(int width, int height, boolean atLeast) {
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
    public void setOnCreateCallback(OnCreateCallback callback) {
        onCreateCallback = callback;
        if (callback != null && isAttachedToWindow()) {
            post(callback::createOver);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        OnCreateCallback callback = onCreateCallback;
        if (callback != null) {
            post(callback::createOver);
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
