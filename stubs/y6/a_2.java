/*
 * Stand-in for the user messaging platform (consent; not served, a service never rebuilt).
 * The debug settings (minified y6.a_2): the geography the app asks to be treated as.
 */
package y6;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    /** The debug geography of the European Economic Area, where consent is required. */
    public static final int GEOGRAPHY_EEA = 1;

    final int geography;
    private final List<String> testDeviceIds;

    private a_2(int geography, List<String> testDeviceIds) {
        this.geography = geography;
        this.testDeviceIds = testDeviceIds;
    }

    /** The builder. */
    public static class a_3 {
        private int geography;
        private final List<String> testDeviceIds = new ArrayList<>();

        public a_3(Context context) {
        }

        /** debug geography */
        public a_3 c(int geography) {
            this.geography = geography;
            return this;
        }

        /** add a test device */
        public a_3 a(String hashedId) {
            testDeviceIds.add(hashedId);
            return this;
        }

        /** build */
        public a_2 b() {
            return new a_2(geography, testDeviceIds);
        }
    }
}
