/*
 * Stand-in for the mobile ads SDK (not served; an ad service is never rebuilt): no ad is ever
 * requested or shown and nothing leaves the machine. An ad request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** The code of a request that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
