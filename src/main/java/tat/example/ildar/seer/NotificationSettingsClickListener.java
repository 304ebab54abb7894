/*
 * Opens the system notification settings page for this app when a dialog button is pressed,
 * passing the package name as the extra that selects the app. On SDK levels below 33 the click
 * does nothing.
 */
package tat.example.ildar.seer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

public final class NotificationSettingsClickListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public NotificationSettingsClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int requestCode = Main_Activity.requestCode;
        // The activity serves as the Context both for the package name and for startActivity.
        Context context = this.activity;
        if (Build.VERSION.SDK_INT >= 33) {
            Intent it = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            it.addFlags(268435456);
            it.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            context.startActivity(it);
        }

    }
}
