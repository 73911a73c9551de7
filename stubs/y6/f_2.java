/*
 * Stand-in for the user messaging platform (consent; not served, a service never rebuilt).
 * The platform's entry point (minified y6.f_2). The consent form "is shown" and dismissed at once
 * with no error; nothing is displayed and nothing leaves the machine.
 */
package y6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class f_2 {

    private static final c_2 information = new c_2();

    private f_2() {
    }

    /** the consent information */
    public static c_2 a(Context context) {
        return information;
    }

    /** load and show the consent form if it is required */
    public static void b(Activity activity, b_2.a_2 onDismissed) {
        if (information.isFormRequired()) {
            information.formDismissed();
        }
        new Handler(Looper.getMainLooper()).post(() -> onDismissed.a(null));
    }

    /** show the privacy options form */
    public static void c(Activity activity, b_2.a_2 onDismissed) {
        new Handler(Looper.getMainLooper()).post(() -> onDismissed.a(null));
    }
}
