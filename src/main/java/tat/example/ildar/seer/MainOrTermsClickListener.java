/*
 * Click listener shared by two screens and chosen by kind: kind 0 on Main_Activity sends the
 * selected map position as a point request, and any other kind opens Terms_Of_Use_Activity from
 * Group_Create_Activity.
 */
package tat.example.ildar.seer;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.groups.Group_Create_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class MainOrTermsClickListener implements View.OnClickListener {
    /**
     * 0 requires a Main_Activity host, anything else a Group_Create_Activity host; a mismatch
     * fails with ClassCastException in onClick.
     */
    public final int kind;
    public final FragmentActivity host;

    public MainOrTermsClickListener(final FragmentActivity host, final int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(final View view) {
        final FragmentActivity host = this.host;
        switch (kind) {
            case 0: {
                final Main_Activity activity = (Main_Activity) host;
                final int defaultCode = Main_Activity.DEFAULT_CODE;
                activity.playClickSound();
                // Checks run in order: stationary, then out of distance, each with its own toast;
                // with no selected position nothing is sent and no toast shows.
                if (!activity.isStationary) {
                    if (!activity.isOutOfDistance) {
                        if (activity.selectedPosition != null) {
                            // Coordinates go out as String.valueOf text, e.g. 55.79 becomes
                            // "55.79".
                            Main_Activity.PointRequest.send(activity.new PointRequest(),
                                    String.valueOf(activity.selectedPosition.latitude),
                                    String.valueOf(activity.selectedPosition.longitude));
                            // The sheet state changes to 5 only after a request was sent.
                            activity.sheetBehavior.setState(5);
                        }
                    } else {
                        activity.showToast(activity.getResources().getString(R.string.sheet_distance_not_interact_toast));
                    }
                } else {
                    activity.showToast(activity.getResources().getString(R.string.sheet_stac_not_interact_toast));
                }
                break;
            }
            default: {
                final Group_Create_Activity group_Create_Activity = (Group_Create_Activity) host;
                final int zero1 = Group_Create_Activity.ZERO;
                group_Create_Activity.startActivity(new Intent(group_Create_Activity, Terms_Of_Use_Activity.class));
                break;
            }
        }
    }
}
