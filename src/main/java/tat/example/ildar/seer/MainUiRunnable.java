package tat.example.ildar.seer;

import android.content.Intent;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Main_Activity's work on the UI thread. Kind 0 opens the group the open marker came from, kind 1
 * takes the drawn markers off the map before new ones are added, and kind 2 follows the last added
 * marker.
 */
public final class MainUiRunnable implements Runnable {
    public final Main_Activity activity;
    public final int kind;

    public MainUiRunnable(Main_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Main_Activity activity = this.activity;
        switch (kind) {
            case 0: {
                // A marker outside any group has the group id "0" or none.
                if (activity.groupId.length() > 0 && !activity.groupId.equals("0")) {
                    activity.playClickSound();
                    Intent intent = new Intent(activity, Group_Messages_List_Activity.class);
                    intent.putExtra("groupid", activity.groupId);
                    intent.putExtra("server", activity.server);
                    activity.startActivity(intent);
                }
                break;
            }
            case 1:
                activity.clearMarkers();
                break;
            default:
                activity.onMarkersDrawn();
                break;
        }
    }
}
