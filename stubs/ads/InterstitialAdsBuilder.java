/*
 * Stand-in for the builder of the app's interstitial ad wrapper (see InterstitialAds).
 */
package ads;

import android.app.Activity;

public class InterstitialAdsBuilder {

    private final Activity activity;
    private final InterstitialAds.Listener listener;

    private InterstitialAdsBuilder(Activity activity, InterstitialAds.Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static InterstitialAdsBuilder create(Activity activity, InterstitialAds.Listener listener) {
        return new InterstitialAdsBuilder(activity, listener);
    }

    public InterstitialAds build() {
        return new InterstitialAds(activity, listener);
    }
}
