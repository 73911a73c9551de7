/*
 * Stand-in for the mobile ads SDK (not served; an ad service is never rebuilt): no ad is ever
 * requested or shown and nothing leaves the machine. The ad listener; every event does nothing
 * unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /* The other events, which this stand-in never reports. */

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdSwipeGestureClicked() {
    }
}
