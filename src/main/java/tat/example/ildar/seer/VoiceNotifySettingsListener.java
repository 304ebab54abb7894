/*
 * Opens the system's notification settings for this app from an alert's OK button, but only for
 * kind 1 on API 33 or later; any other kind, or an older system, leaves the tap without effect.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.cities.Cities_List_Activity;

/**
 * OK button of the "notifications were denied" alert. kind 1 is Cities_List_Activity: it opens the
 * app's notification settings, as NotificationSettingsClickListener does for Main_Activity.
 */
public final class VoiceNotifySettingsListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FragmentActivity target;

    public VoiceNotifySettingsListener(FragmentActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only kind 1 has a case, so a target built with any other kind does nothing here.
        switch (kind) {
            case 1: {
                // The cast throws ClassCastException unless the target given with kind 1 is a
                // Cities_List_Activity.
                Cities_List_Activity activity = (Cities_List_Activity) target;
                if (Build.VERSION.SDK_INT >= 33) {
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.addFlags(268435456);
                    // This extra names the package whose notification settings the system screen
                    // shows.
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    activity.startActivity(intent);
                }
                return;
            }
        }
    }
}
