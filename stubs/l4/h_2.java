/*
 * Stand-in for the mobile ads SDK (not served; an ad service is never rebuilt): no ad is ever
 * requested or shown and nothing leaves the machine. The ad sizes under their minified name l4.h_2.
 */
package l4;

import com.google.android.gms.ads.AdSize;

public final class h_2 {

    public static final AdSize m = AdSize.m;

    private h_2() {
    }
}
