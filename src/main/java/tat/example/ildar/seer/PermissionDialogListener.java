package tat.example.ildar.seer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final androidx.fragment.app.FragmentActivity host;

    public PermissionDialogListener(final androidx.fragment.app.FragmentActivity host, final int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // action selects both the branch and the type host is cast to: 0 and 1 need a
        // Main_Activity, any other value a Group_Messages_List_Activity. A mismatch throws
        // ClassCastException.
        switch (action) {
            case 0: {
                Main_Activity activity = (Main_Activity) this.host;
                activity.playClickSound();

                if (activity.isNetworkAvailable()) {
                    dialog.cancel();
                } else {
                    // Cleared first and set only when the connectivity panel opens, so it stays
                    // false after the fallback to general settings.
                    activity.connectivityPanelShown = false;

                    // Settings.Panel exists from API 29 onward; older devices get the general
                    // settings screen.
                    if (Build.VERSION.SDK_INT >= 29) {
                        activity.startActivity(new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY));
                        activity.connectivityPanelShown = true;
                    } else
                        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
                break;
            }
            case 1: {
                Main_Activity activity = (Main_Activity) this.host;
                // The notification permission is requested only on API 33 and above.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.requestNotificationPermission();
                }

                activity.addressText.setText("          ");
                Main_Activity.MarkerTask.execute(activity.new MarkerTask(), activity.getCurrentPosition().b_4, activity.getCurrentPosition().c);
                activity.showPosition(activity.getCurrentPosition(), activity.mapZoom, activity.markerTitle, activity.markerSnippet);

                if (activity.taskMode != 0) {
                    // taskStarted ensures the dispatcher starts at most once.
                    if (!activity.taskStarted) {
                        activity.taskStarted = true;
                        Main_Activity.TaskDispatcher.execute(activity.new TaskDispatcher());
                    }
                }

                // A new position request is made only while none has been received, and each
                // attempt is counted.
                if (!activity.positionReceived) {
                    activity.positionRequestCount++;
                    activity.requestPosition();
                }

                activity.updateViews();
                break;
            }
            default: {
                Group_Messages_List_Activity activity = (Group_Messages_List_Activity) this.host;
                activity.playClickSound();

                // Set before the profile screen opens.
                activity.openedProfile = true;

                Intent intent = new Intent(activity, My_Profile_Activity.class);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
