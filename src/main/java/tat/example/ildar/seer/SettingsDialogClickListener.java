/*
 * Handles a dialog button in two modes. Mode 0, on the main activity, opens the system details
 * screen for this app's own package and records that it did so. Any other mode, on the profile
 * activity, plays the click sound and cancels the dialog.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FragmentActivity context;

    public SettingsDialogClickListener(FragmentActivity activity, int mode) {
        this.mode = mode;
        this.context = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FragmentActivity activity = this.context;
        switch (this.mode) {
            case 0:
                Main_Activity mainActivity = (Main_Activity) activity;
                // open this app's system settings page
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addFlags(268435456);
                // Points the settings screen at this app through a package URI built from its own
                // package name.
                intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
                mainActivity.startActivity(intent);
                // Set only after startActivity returns; if the launch throws, the flag stays
                // unset.
                mainActivity.openedAppSettings = true;
                return;
            default:
                ((My_Profile_Activity) activity).playClickSound();
                dialogInterface.cancel();
                return;
        }
    }
}
