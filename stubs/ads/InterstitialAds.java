/*
 * Stand-in for the app's interstitial ad wrapper over the mobile ads SDK (an ad service, never
 * rebuilt): no ad ever loads, so none is shown and the listener is never told of a closing.
 */
package ads;

import android.app.Activity;

public class InterstitialAds {

    private final Activity activity;
    private final Listener listener;

    InterstitialAds(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Requests nothing. */
    public void loadAd() {
    }

    /** Nothing has loaded, so nothing is shown. */
    public void showAd() {
    }

    public interface Listener {
        void onAdClosed();
    }
}
