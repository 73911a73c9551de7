/*
 * Stand-in for the mobile ads SDK (not served; an ad service is never rebuilt): no ad is ever
 * requested or shown and nothing leaves the machine. The native ad options (minified name b_2).
 */
package com.google.android.gms.ads.nativead;

import l4.w_2;

public class b_2 {

    private final w_2 videoOptions;

    private b_2(w_2 videoOptions) {
        this.videoOptions = videoOptions;
    }

    /** The builder. */
    public static class a_2 {
        private w_2 videoOptions;

        /** set video options */
        public a_2 h(w_2 options) {
            videoOptions = options;
            return this;
        }

        /** build */
        public b_2 a() {
            return new b_2(videoOptions);
        }
    }
}
