/*
 * Stand-in for the native GL image filter library (org.wysaid, not served; a renderer is never
 * rebuilt): no GL and no filtering. The camera view's base, with the callbacks the camera screen
 * uses.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

public class CameraGLSurfaceView extends View {

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told once the camera view is created. */
    public interface OnCreateCallback {
        void createOver();
    }

    /** Told when the camera has been released. */
    public interface ReleaseOKCallback {
        void releaseOK();
    }

    /** Receives a taken picture. */
    public interface TakePictureCallback {
        void takePictureOK(Bitmap bitmap);
    }
}
