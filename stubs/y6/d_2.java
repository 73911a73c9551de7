/*
 * Stand-in for the user messaging platform (consent; not served, a service never rebuilt).
 * The consent request parameters (minified y6.d_2).
 */
package y6;

public class d_2 {

    final y6.a_2 debugSettings;

    private d_2(y6.a_2 debugSettings) {
        this.debugSettings = debugSettings;
    }

    /** The builder. */
    public static class a_2 {
        private y6.a_2 debugSettings;

        /** debug settings */
        public a_2 b(y6.a_2 settings) {
            debugSettings = settings;
            return this;
        }

        /** build */
        public d_2 a() {
            return new d_2(debugSettings);
        }
    }
}
