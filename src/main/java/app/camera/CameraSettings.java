/*
 * Reads and writes three boolean camera toggles in a private SharedPreferences file. Each call
 * fetches the preferences through the context it is given, and every toggle defaults to false. A
 * single lazily created instance is shared, but it holds no state of its own.
 */
package app.camera;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The camera's toggles (blur, vignette, capture on a tap of the preview), kept in the app's
 * SharedPreferences so they survive a restart.
 */
public class CameraSettings {
    private static final String PREFS = "camera_settings";
    private static CameraSettings instance;

    public static CameraSettings getInstance() {
        // Created on the first call, and the same object is returned from then on.
        if (instance == null) {
            instance = new CameraSettings();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void set(Context context, String key, boolean enabled) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read straight after a set already sees the new value.
        prefs(context).edit().putBoolean(key, enabled).apply();
    }

    public boolean isBlurEnabled(Context context) {
        return prefs(context).getBoolean("blur", false);
    }

    public void setBlurEnabled(Context context, boolean enabled) {
        set(context, "blur", enabled);
    }

    public boolean isVignetteEnabled(Context context) {
        return prefs(context).getBoolean("vignette", false);
    }

    public void setVignetteEnabled(Context context, boolean enabled) {
        set(context, "vignette", enabled);
    }

    public boolean isTouchCaptureEnabled(Context context) {
        return prefs(context).getBoolean("touch_capture", false);
    }

    public void setTouchCaptureEnabled(Context context, boolean enabled) {
        set(context, "touch_capture", enabled);
    }
}
