package app.util;

import android.app.Activity;
import android.content.Context;

import y6.b_2;
import y6.c_2;

/**
 * Process-wide single instance; only the Context passed on the first getInstance call is used,
 * later ones are ignored.
 */
public class ConsentManager {

    private static ConsentManager instance;
    private final c_2 consentInformation;

    // Make constructor private to implement singleton
    private ConsentManager(Context context) {
        consentInformation = y6.f_2.a(context);
    }

    public static ConsentManager getInstance(Context context) {
        // The null check and assignment are not synchronized.
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }


    /**
     * Interface for consent result callback.
     */
    public interface OnConsentResult {
        void onResult(y6.e_2 error);
    }

    /**
     * Checks if the user is allowed to request ads.
     */
    public boolean canRequestAds() {
        return consentInformation.b();
    }

    /**
     * Loads and requests the consent form if necessary.
     */
    public void loadConsentForm(Activity activity, OnConsentResult callback) {

        // Request parameters are built before the consent call, since c needs them.
        y6.a_2 params = new y6.a_2.a_3(activity)
                .c(1)
                .a("YOUR_TEST_DEVICE_HASHED_ID")
                .b();

        y6.d_2 consentRequestParameters = new y6.d_2.a_2()
                .b(params)
                .a();

        // The form is only requested through the first lambda; the second forwards its error
        // straight to the callback, so both paths end in one onResult call.
        consentInformation.c(activity, consentRequestParameters,
                () -> requestConsentForm(activity, callback),
                error -> dispatchConsentInfo(callback, error));
    }
    /**
     * Static, so it keeps no reference to this instance; only the activity and callback are
     * captured.
     */
    private static void requestConsentForm(Activity activity, OnConsentResult callback) {
        y6.f_2.b(activity,
                error -> dispatchFormResult(callback, error));
    }

    private static void dispatchFormResult(OnConsentResult callback, y6.e_2 error) {
        callback.onResult(error);
    }

    private static void dispatchConsentInfo(OnConsentResult callback, y6.e_2 error) {

        callback.onResult(error);
    }

    /**
     * @return true if required, false if otherwise.
     */
    public boolean isPrivacyOptionsRequired() {
        // Only the REQUIRED state counts; every other state returns false.
        return consentInformation.a() == c_2.c_3.REQUIRED;
    }

    /**
     * Shows the privacy options form.
     */
    public void showPrivacyOptionsForm(Activity activity, b_2.a_2 listener) {
        y6.f_2.c(activity,listener);
    }

}
