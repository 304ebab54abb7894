/*
 * One click handler serves two activities, and type selects both the action and the expected
 * activity class. Types 0 and 1 cast the held activity to Main_Activity, and any other type casts
 * it to Group_Comments_List_Activity, so a mismatched pairing throws ClassCastException on click.
 * Type 0 posts a MainUiRunnable, type 1 tries a marker action, and the default opens the message's
 * content.
 */
package tat.example.ildar.seer;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class SwitchClickListener implements View.OnClickListener {
    public final int type;
    public final androidx.fragment.app.FragmentActivity activity;

    public SwitchClickListener(androidx.fragment.app.FragmentActivity main, int type) {
        this.type = type;
        activity = main;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                Main_Activity a1 = (Main_Activity) activity;
                a1.runOnUiThread(new MainUiRunnable(a1, 0));
                break;
            case 1:
                Main_Activity a2 = (Main_Activity) activity;
                a2.closeSheet();
                // The stacBlocked check runs before the distance check, so when both are set only
                // the stac toast shows; with neither set and no current marker, nothing happens
                // after the sheet closes.
                if (!a2.stacBlocked) {
                    if (!a2.distanceBlocked) {
                        if (a2.currentMarker != null) {
                            Main_Activity.MarkerActionTask task = a2.new MarkerActionTask();
                            Main_Activity.MarkerActionTask.start(task, String.valueOf(a2.markerId), String.valueOf(a2.groupId));
                            // 5 hides the bottom sheet
                            a2.sheetBehavior.setState(5);
                        }
                    } else {
                        a2.showToast(a2.getResources().getString(R.string.sheet_distance_not_interact_toast));
                    }
                } else {
                    a2.showToast(a2.getResources().getString(R.string.sheet_stac_not_interact_toast));
                }
                break;
            default:
                Group_Comments_List_Activity a3 = (Group_Comments_List_Activity) activity;
                a3.openContent(a3.messageId, 2, a3.imageCount, a3.blurStatus, a3.videoBaseUrl, a3.videoStatus);
        }
    }
}
