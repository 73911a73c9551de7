/*
 * Stand-in for the user messaging platform (consent; not served, a service never rebuilt).
 * The consent information. Consent is required where the request's debug geography is the EEA,
 * and there the privacy options are required too; elsewhere neither is. Ads may be requested once
 * consent is not required or the form has been dismissed.
 */
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

    /** Whether the privacy options entry must be offered. */
    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    /** Told when the consent information has been updated. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Told when the consent information could not be updated. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private boolean updated;
    private boolean required;
    private boolean obtained;

    ConsentInformation() {
    }

    public boolean canRequestAds() {
        return updated && (!required || obtained);
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        if (!updated) {
            return PrivacyOptionsRequirementStatus.UNKNOWN;
        }
        return required ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    /** Answers on the main thread. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onUpdated, OnConsentInfoUpdateFailureListener onError) {
        required = params.debugSettings != null
                && params.debugSettings.geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
        updated = true;
        new Handler(Looper.getMainLooper()).post(onUpdated::onConsentInfoUpdateSuccess);
    }

    boolean isFormRequired() {
        return updated && required && !obtained;
    }

    void formDismissed() {
        obtained = true;
    }
}
