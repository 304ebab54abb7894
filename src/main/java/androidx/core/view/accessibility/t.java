package androidx.core.view.accessibility;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The app's helper that makes its event notification channel (API 26+) with the given visible
 * name; the caller sets its lights, vibration and sound and registers it.
 */
public final class t {
    private t() {
    }

    public static NotificationChannel a(String name) {
        return new NotificationChannel("event_channel", name, NotificationManager.IMPORTANCE_HIGH);
    }
}
