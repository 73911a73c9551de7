/*
 * Stand-in for the mobile ads SDK (not served; an ad service is never rebuilt): no ad is ever
 * requested or shown and nothing leaves the machine. The ad request under its minified name l4.g_2.
 */
package l4;

import com.google.android.gms.ads.AdRequest;

public class g_2 extends AdRequest {

    /** The builder. */
    public static class a_2 {
        /** build */
        public g_2 g() {
            return new g_2();
        }
    }
}
