/*
 * Stand-in for the user messaging platform (consent; not served, a service never rebuilt).
 * The debug settings: the geography the app asks to be treated as.
 */
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {

    /** The debug geographies. */
    public static final class DebugGeography {
        /** The European Economic Area, where consent is required. */
        public static final int DEBUG_GEOGRAPHY_EEA = 1;

        private DebugGeography() {
        }
    }

    final int geography;
    private final List<String> testDeviceIds;

    private ConsentDebugSettings(int geography, List<String> testDeviceIds) {
        this.geography = geography;
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {
        private int geography;
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            this.geography = geography;
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            testDeviceIds.add(hashedId);
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(geography, testDeviceIds);
        }
    }
}
