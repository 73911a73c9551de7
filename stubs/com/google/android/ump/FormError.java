/*
 * Stand-in for the user messaging platform (consent; not served, a service never rebuilt).
 * An error of the consent form.
 */
package com.google.android.ump;

public class FormError {

    private final int errorCode;
    private final String message;

    protected FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
