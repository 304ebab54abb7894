/*
 * Turns on the notification light for the given channel.
 */
package tat.example.ildar.seer;

import android.app.NotificationChannel;

public final class LightChannelHelper {

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }
}
