package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.SharedPreferences;

import java.util.Set;

/** The app's helper that stores a string set under a key of its preferences. */
public final class p {
    private p() {
    }

    public static void a(SharedPreferences prefs, String key, Set<String> values) {
        prefs.edit().putStringSet(key, values).apply();
    }
}
