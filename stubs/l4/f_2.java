/*
 * Stand-in for the mobile ads SDK (not served; an ad service is never rebuilt): no ad is ever
 * requested or shown and nothing leaves the machine. The native ad loader (minified l4.f_2): it
 * never delivers an ad; a load reports "no fill" to the listener on the main thread.
 */
package l4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.b_2;

public class f_2 {

    /** The code of a request that found no ad. */
    public static final int NO_FILL = 3;

    private final d_2 listener;

    private f_2(d_2 listener) {
        this.listener = listener;
    }

    /** load an ad */
    public void a(AdRequest request) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.f(new l_2(NO_FILL, "No ad to show.")));
        }
    }

    /** The builder. */
    public static class a_2 {
        private d_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        /** for native ads */
        public a_2 b(NativeAd.c_2 onLoaded) {
            return this;
        }

        /** native ad options */
        public a_2 d(b_2 options) {
            return this;
        }

        /** ad listener */
        public a_2 c(d_2 adListener) {
            listener = adListener;
            return this;
        }

        /** build */
        public f_2 a() {
            return new f_2(listener);
        }
    }
}
