/*
 * Dialog button handler on the comments screen that plays a click sound, raises needsReload and
 * opens My_Profile_Activity, whatever button was pressed.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class OpenProfileDialogListener implements DialogInterface.OnClickListener {

    public final City_Comments_List_Activity activity;

    public OpenProfileDialogListener(City_Comments_List_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        City_Comments_List_Activity activity = this.activity;
        activity.playClickSound();
        // The flag is set before the profile screen starts, so it is already raised while the
        // comments screen is in the background.
        activity.needsReload = true;
        Intent skype = new Intent(activity, My_Profile_Activity.class);
        activity.startActivity(skype);
    }
}
