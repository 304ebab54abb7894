/*
 * Handles a view click by running one of four screen actions, chosen by the kind fixed at
 * construction. The stored target is cast to the activity type of that kind, so a target of the
 * wrong type fails with a ClassCastException only when clicked.
 */
package com.google.android.exoplayer2.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Create_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;

/**
 * Kind 1, on the main screen: the "…" of the marker sheet's second comment answers that comment.
 * Kind 2, in the feed: the groups list opens for the feed's server and position. Kind 3 closes
 * the group-create screen. Kind 4, in the hashtag list: the user guide is shown.
 */
public final class n implements View.OnClickListener {
    public final Object target;
    public final int kind;

    /**
     * Arguments come target first and kind second, the reverse of the sibling listeners in this
     * package.
     */
    public n(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kinds other than 1, 2 and 3 all reach the default branch, so kind 4 and any unknown kind
        // take the hashtag-list path.
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.hideKeyboard();
                // The second choice goes with its label "2"; com.google.android.exoplayer2.ui.p
                // does the same for choice4 with "4".
                activity.selectChoice(activity.choice2, "2");
                return;
            }
            case 2: {
                Feed_Posts_List_Activity activity = (Feed_Posts_List_Activity) target;
                activity.playClickSound();
                // The feed's server id and position are passed as the extras "server", "lat" and
                // "lon".
                Intent intent = new Intent(activity, Groups_List_Activity.class);
                intent.putExtra("server", activity.serverId);
                intent.putExtra("lat", activity.latitude);
                intent.putExtra("lon", activity.longitude);
                activity.startActivity(intent);
                return;
            }
            case 3: {
                ((Group_Create_Activity) target).finish();
                return;
            }
            default: {
                Group_HashTags_List_Activity activity = (Group_HashTags_List_Activity) target;
                activity.playClick();
                // No dialog is shown once the activity is finishing, but the click sound has
                // already played.
                if (!activity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.getResources().getString(R.string.title_userguide));
                    builder.setMessage(activity.getResources().getString(R.string.alert_empty_coor_description));
                    // With a null listener, the OK button only closes the dialog.
                    builder.setPositiveButton(R.string.ok_button_text, null);
                    builder.create().show();
                }
                return;
            }
        }
    }
}
