/*
 * Handles a click on a message author's name by opening that author's profile, with the target
 * cast to the screen that the kind names.
 */
package com.google.android.exoplayer2.ui;

import android.view.View;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/** A message author's name opens the author's profile: kind 1 for a city message, kind 2 for a group message. */
public final class t implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public t(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 1 is taken as the group screen.
        switch (kind) {
            case 1: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) target;
                // Only the city path plays a click sound.
                activity.playClickSound();
                activity.openProfile(activity.authorId);
                return;
            }
            default: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                // The group screen also passes senderType along with the author id.
                activity.openProfile(activity.authorId, activity.senderType);
                return;
            }
        }
    }
}
