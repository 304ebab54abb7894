/*
 * Plays a click, marks the groups list for reload and opens the profile screen, whatever button
 * index it receives. needsReload is set before the profile screen starts.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class OpenProfileDialogListener implements DialogInterface.OnClickListener {

    public final Groups_List_Activity activity;

    public OpenProfileDialogListener(Groups_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        activity.needsReload = true;
        activity.startActivity(new Intent(activity, My_Profile_Activity.class));
    }
}
