package com.google.android.gms.common.wrappers;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The support notification channel with the given name: id "support", high importance, so its
 * notifications make a sound.
 */
public final class c {
    private c() {
    }

    public static NotificationChannel a(String name) {
        return new NotificationChannel("support", name, NotificationManager.IMPORTANCE_HIGH);
    }
}
