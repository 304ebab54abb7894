package com.google.firebase;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase's FirebaseApp under the app's short name (Firebase is not served here;
 * its services are stood in, see analytics.FirebaseAnalytics and messaging.FirebaseMessaging).
 * The app is set up with Firebase, so its default app exists.
 */
public final class e {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final List<e> APPS = Collections.singletonList(new e(DEFAULT_APP_NAME));

    public final String name;

    private e(String name) {
        this.name = name;
    }

    /** FirebaseApp.getApps(): the apps that are set up. */
    public static List<e> d() {
        return APPS;
    }
}
