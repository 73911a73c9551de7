/*
 * Stand-in for the user messaging platform (consent; not served, a service never rebuilt).
 * The consent form (minified y6.b_2) and its dismissed listener.
 */
package y6;

public interface b_2 {

    /** Told when the form is dismissed; the error is null when there was none. */
    interface a_2 {
        void a(e_2 error);
    }
}
