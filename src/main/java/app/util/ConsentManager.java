/*
 * Wraps User Messaging Platform consent state in a lazily created singleton. loadConsentForm
 * refreshes consent information and, on success, loads and shows the consent form if one is
 * required. Each outcome reaches the caller's callback once, carrying a FormError or null. The
 * other methods read the stored ConsentInformation or show the privacy options form directly.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager {

    /**
     * The field starts null and is set on the first getInstance call. Later calls return that same
     * object and ignore their context argument.
     */
    private static ConsentManager instance;
    private final ConsentInformation consentInformation;

    // Make constructor private to implement singleton
    private ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }


    /**
     * Interface for consent result callback.
     */
    public interface OnConsentResult {
        void onResult(FormError error);
    }

    /**
     * Checks if the user is allowed to request ads.
     */
    public boolean canRequestAds() {
        // The answer reflects whatever consent information is currently stored, so it can change
        // after loadConsentForm completes.
        return consentInformation.canRequestAds();
    }

    /**
     * Loads and requests the consent form if necessary.
     */
    public void loadConsentForm(Activity activity, OnConsentResult callback) {

        // Request parameters are built before the consent call, since requestConsentInfoUpdate needs them.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID")
                .build();

        // Setting the debug geography to EEA makes listed test devices behave as if they were in
        // the EEA.
        ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        // On success, the flow chains into loading the form. On failure, the update error goes
        // straight to the callback and no form is loaded.
        consentInformation.requestConsentInfoUpdate(activity, consentRequestParameters,
                () -> requestConsentForm(activity, callback),
                error -> dispatchConsentInfo(callback, error));
    }
    private static void requestConsentForm(Activity activity, OnConsentResult callback) {
        // UMP shows the form only when it decides one is required. Its listener then passes a
        // FormError, or null when nothing failed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                error -> dispatchFormResult(callback, error));
    }

    /**
     * This forwards the error from form loading or showing.
     */
    private static void dispatchFormResult(OnConsentResult callback, FormError error) {
        callback.onResult(error);
    }

    /**
     * This forwards the error from the consent information update, which is separate from form
     * errors.
     */
    private static void dispatchConsentInfo(OnConsentResult callback, FormError error) {

        callback.onResult(error);
    }

    /**
     * @return true if required, false if otherwise.
     */
    public boolean isPrivacyOptionsRequired() {
        // Only REQUIRED yields true; any other status, including one not yet known, yields false.
        return consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * Shows the privacy options form.
     */
    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity,listener);
    }

}
