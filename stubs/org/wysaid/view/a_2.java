/*
 * Stand-in for the native GL image filter library (org.wysaid, not served; a renderer is never
 * rebuilt): no GL and no filtering. The camera view's callbacks under the minified
 * names the camera screen uses.
 */
package org.wysaid.view;

import android.graphics.Bitmap;

public final class a_2 {

    private a_2() {
    }

    /** Told once the camera view is created. */
    public interface c_2 {
        void a();
    }

    /** Told when the camera has been released. */
    public interface d_2 {
        void a();
    }

    /** Receives a taken picture. */
    public interface e_2 {
        void a(Bitmap bitmap);
    }
}
