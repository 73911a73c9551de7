/*
 * Stand-in for the native GL image filter library (org.wysaid, not served; a renderer is never
 * rebuilt): no GL and no filtering. The library asks this callback for the images that
 * filter rules name; the stand-in applies no rule, so it never asks.
 */
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

    private CGENativeLibrary() {
    }

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bitmap, Object arg);
    }

    /** No rule is applied, so no image is ever asked for. */
    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
    }
}
