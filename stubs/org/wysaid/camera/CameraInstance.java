/*
 * Stand-in for the camera instance of the native GL image filter library (org.wysaid, not served;
 * a device is never rebuilt): there is no camera to stop.
 */
package org.wysaid.camera;

public final class CameraInstance {

    private static final CameraInstance INSTANCE = new CameraInstance();

    private CameraInstance() {
    }

    public static CameraInstance getInstance() {
        return INSTANCE;
    }

    public void stopCamera() {
    }
}
