/*
 * Checks PremiumChecker against the purchase flag that BillingHelper stores. A fresh plain
 * Application counts as unpaid: not premium, not ad-free, and ads are shown. After
 * setPurchased(true), the same context reports premium and no ads. isAdFree is not checked again
 * after the purchase.
 */
package premium;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.resource.ids.BillingHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PremiumCheckerTest {
    @Test
    public void unpaidByDefaultAndFollowsThePurchaseState() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(PremiumChecker.isPremium(context));
        assertFalse(PremiumChecker.isAdFree(context));
        assertTrue(PremiumChecker.shouldShowAds(context));
        BillingHelper.setPurchased(context, true);
        assertTrue(PremiumChecker.isPremium(context));
        assertFalse(PremiumChecker.shouldShowAds(context));
    }
}
