package com.google.android.gms.common.wrappers;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's helper that makes the notification channel for the support answers (MainSetupTask, API
 * 26 and later).
 */
public final class c {
    private c() {
    }

    public static NotificationChannel a(String name) {
        return new NotificationChannel("support_channel", name, NotificationManager.IMPORTANCE_HIGH);
    }
}
