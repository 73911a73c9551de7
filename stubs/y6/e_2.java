/*
 * Stand-in for the user messaging platform (consent; not served, a service never rebuilt).
 * The form error under its minified name y6.e_2.
 */
package y6;

import com.google.android.ump.FormError;

public class e_2 extends FormError {

    public e_2(int errorCode, String message) {
        super(errorCode, message);
    }
}
