package androidx.core.view.accessibility;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's helper that makes the notification channel for road events (MainSetupTask, API 26 and
 * later).
 */
public final class t {
    private t() {
    }

    public static NotificationChannel a(String name) {
        return new NotificationChannel("event_channel", name, NotificationManager.IMPORTANCE_HIGH);
    }
}
