/*
 * Stand-in for the mobile ads SDK (not served; an ad service is never rebuilt): no ad is ever
 * requested or shown and nothing leaves the machine. An ad request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
