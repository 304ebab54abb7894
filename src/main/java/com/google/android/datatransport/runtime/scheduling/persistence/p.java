package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.SharedPreferences;

import java.util.Set;

/** Stores a set of strings under a key of the preferences (in the background). */
public final class p {
    private p() {
    }

    public static void a(SharedPreferences preferences, String key, Set<String> values) {
        preferences.edit().putStringSet(key, values).apply();
    }
}
