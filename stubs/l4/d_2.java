/*
 * Stand-in for the mobile ads SDK (not served; an ad service is never rebuilt): no ad is ever
 * requested or shown and nothing leaves the machine. The ad listener (minified l4.d_2); every event
 * does nothing unless overridden.
 */
package l4;

public abstract class d_2 {

    /** failed to load */
    public void f(l_2 error) {
    }

    /* The other events, which this stand-in never reports. */

    public void e() {
    }

    public void k() {
    }

    public void o() {
    }

    public void g() {
    }

    public void E() {
    }

    public void p() {
    }
}
