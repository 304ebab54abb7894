package tat.example.ildar.seer;

import android.content.DialogInterface;
import android.content.Intent;

import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * OK on the "sign in first" alert of the marker sheet: the profile screen, where the user signs in.
 */
public final class MainProfileDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public MainProfileDialogListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        dialog.cancel();
        Intent intent = new Intent(activity, My_Profile_Activity.class);
        intent.putExtra("server", activity.server);
        activity.startActivity(intent);
    }
}
