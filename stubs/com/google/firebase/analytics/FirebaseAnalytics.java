package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Analytics (an analytics service; not served here): what the app records
 * is kept in memory and logged, nothing is sent. {@code a} is the measurement client through
 * which the app sets user properties.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final Measurement a = new Measurement();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** The measurement client. */
    public static final class Measurement {
        private final Map<String, Object> userProperties = new LinkedHashMap<>();

        /** Sets a user property (origin null: the app's own). */
        public synchronized void b(String origin, String name, Object value, boolean fromApp) {
            userProperties.put(name, value);
            Log.i("FirebaseAnalytics", "user property " + name + " = " + value);
        }

        public synchronized Map<String, Object> userProperties() {
            return Collections.unmodifiableMap(new LinkedHashMap<>(userProperties));
        }
    }
}
