package premium;

import android.content.Context;

import app.resource.ids.BillingHelper;

/** The premium check: the billing module's purchase state decides, everywhere it is asked. */
public final class PremiumChecker {
    private PremiumChecker() {
    }

    public static boolean isPremium(Context context) {
        return BillingHelper.isPurchased(context);
    }

    public static boolean isAdFree(Context context) {
        return isPremium(context);
    }

    public static boolean shouldShowAds(Context context) {
        return !isPremium(context);
    }
}
