/*
 * Turns on vibration for the given notification channel.
 */
package tat.example.ildar.seer;

import android.app.NotificationChannel;

public final class VibrationChannelHelper {

    public static void applyVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }
}
