/*
 * Stand-in for the user messaging platform (consent; not served, a service never rebuilt).
 * The consent information (minified y6.c_2). Consent is required where the request's debug
 * geography is the EEA, and there the privacy options are required too; elsewhere neither is.
 * Ads may be requested once consent is not required or the form has been dismissed.
 */
package y6;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class c_2 {

    /** Whether the privacy options entry must be offered. */
    public enum c_3 { UNKNOWN, NOT_REQUIRED, REQUIRED }

    /** Told when the consent information has been updated. */
    public interface b_2 {
        void a();
    }

    /** Told when the consent information could not be updated. */
    public interface a_2 {
        void a(e_2 error);
    }

    private boolean updated;
    private boolean required;
    private boolean obtained;

    c_2() {
    }

    /** can request ads */
    public boolean b() {
        return updated && (!required || obtained);
    }

    /** privacy options requirement status */
    public c_3 a() {
        if (!updated) {
            return c_3.UNKNOWN;
        }
        return required ? c_3.REQUIRED : c_3.NOT_REQUIRED;
    }

    /** request a consent information update; answers on the main thread */
    public void c(Activity activity, d_2 params, b_2 onUpdated, a_2 onError) {
        required = params.debugSettings != null && params.debugSettings.geography == y6.a_2.GEOGRAPHY_EEA;
        updated = true;
        new Handler(Looper.getMainLooper()).post(onUpdated::a);
    }

    boolean isFormRequired() {
        return updated && required && !obtained;
    }

    void formDismissed() {
        obtained = true;
    }
}
