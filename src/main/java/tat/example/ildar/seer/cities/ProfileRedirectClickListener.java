/*
 * Dialog button handler that plays the click sound and opens My_Profile_Activity from the city
 * messages screen.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class ProfileRedirectClickListener implements DialogInterface.OnClickListener {
    public final City_Messages_List_Activity activity;

    public ProfileRedirectClickListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList list = City_Messages_List_Activity.messageItems;
        City_Messages_List_Activity activity = this.activity;
        activity.playClickSound();
        // reloadOnResume is raised before startActivity, while the messages activity is still in
        // front, for that activity to read when it returns.
        activity.reloadOnResume = true;
        activity.startActivity(new Intent(activity, My_Profile_Activity.class));
    }
}
