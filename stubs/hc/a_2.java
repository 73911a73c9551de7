/*
 * Stand-in for the camera instance of the native GL image filter library (org.wysaid, minified
 * hc.a_2; a device is never rebuilt): there is no camera to stop.
 */
package hc;

public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    /** The camera instance. */
    public static a_2 c() {
        return INSTANCE;
    }

    /** Stops the camera. */
    public void o() {
    }
}
