/*
 * Sets the light color of the given notification channel to red.
 */
package tat.example.ildar.seer;

import android.app.NotificationChannel;
import android.graphics.Color;

public final class ChannelColorHelper {

    public static void applyLightColor(NotificationChannel notificationChannel) {
        notificationChannel.setLightColor(Color.RED);
    }
}
