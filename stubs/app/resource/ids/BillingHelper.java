/*
 * Stand-in for the in-app billing helper (a store billing service, never rebuilt here).
 * It connects to nothing and restores nothing: the purchase state is unpaid. Only a test's own
 * call to setPurchased changes it.
 */
package app.resource.ids;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class BillingHelper {

    private static final String PREFS = "billing_stand_in";
    private static final String KEY_PURCHASED = "purchased";

    private BillingHelper() {
    }

    public static BillingHelper with(Activity activity) {
        return new BillingHelper();
    }

    /** The products are not looked up: there is no store. */
    public BillingHelper setInAppProducts(List<String> products) {
        return this;
    }

    public BillingHelper setSubscriptions(List<String> products) {
        return this;
    }

    /** Connects to no store and restores no purchase. */
    public void initialize() {
    }

    /** The purchase state: unpaid unless a test set it. */
    public static boolean isPurchased(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PURCHASED, false);
    }

    /** For tests only. */
    public static void setPurchased(Context context, boolean purchased) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PURCHASED, purchased).apply();
    }
}
