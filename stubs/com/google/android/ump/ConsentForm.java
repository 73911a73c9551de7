/*
 * Stand-in for the user messaging platform (consent; not served, a service never rebuilt).
 * The consent form and its dismissed listener.
 */
package com.google.android.ump;

public interface ConsentForm {

    /** Told when the form is dismissed; the error is null when there was none. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
