/*
 * Stand-in for the mobile ads SDK (not served; an ad service is never rebuilt): no ad is ever
 * requested or shown and nothing leaves the machine. The video options of native ads (minified l4.w_2).
 */
package l4;

public class w_2 {

    private final boolean startMuted;

    private w_2(boolean startMuted) {
        this.startMuted = startMuted;
    }

    /** The builder. */
    public static class a_2 {
        private boolean startMuted = true;

        /** start muted */
        public a_2 b(boolean muted) {
            startMuted = muted;
            return this;
        }

        /** build */
        public w_2 a() {
            return new w_2(startMuted);
        }
    }
}
