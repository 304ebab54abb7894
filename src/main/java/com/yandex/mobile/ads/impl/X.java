/*
 * Click listener whose branch is picked by kind; target and argument are cast to different types
 * in each branch, so whoever builds it must pair them with the kind. Any kind other than 1 takes
 * the group branch.
 */
package com.yandex.mobile.ads.impl;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

/**
 * Kind 1, in the terms dialog of the city messages: the dialog closes and the terms of use open
 * (the terms are checked again on return). Kind 2, on a group's header: the group is followed or
 * unfollowed, the stored followed groups ("followgroupid") follow suit and the button tells the
 * new state.
 */
public final class X implements View.OnClickListener {
    /**
     * For kind 1 this is the City_Messages_List_Activity; for every other kind it must be a
     * GroupHeaderAdapter, or the cast throws ClassCastException on click.
     */
    public final Object target;
    public final int kind;
    /**
     * For kind 1 the dialog to close; otherwise the header's view holder, whose button text is
     * changed.
     */
    public final Object argument;

    public X(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                City_Messages_List_Activity activity = (City_Messages_List_Activity) target;
                ((android.app.Dialog) argument).dismiss();
                // The flag is set before the terms screen starts, so it is already true when this
                // activity resumes.
                activity.checkTerms = true;
                activity.startActivity(new Intent(activity, Terms_Of_Use_Activity.class));
                return;
            }
            default: {
                Group_Messages_List_Activity.GroupHeaderAdapter adapter = (Group_Messages_List_Activity.GroupHeaderAdapter) target;
                Group_Messages_List_Activity activity = adapter.activity;
                Button followButton = ((Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderViewHolder) argument).followButton;
                activity.playClickSound();
                // The stored set is copied, because the set returned by getStringSet must not be
                // changed in place; a missing key starts an empty set.
                Set<String> followed = activity.prefs.contains("followgroupid")
                        ? new HashSet<>(activity.prefs.getStringSet("followgroupid", new HashSet<>())) : new HashSet<>();
                // The state is taken from isFollowedGroup, not from the copy. For a followed
                // group: followGroup gets 0, the id leaves the set and the button offers
                // following; otherwise 1, the id joins and it offers unfollowing.
                if (activity.isFollowedGroup(activity.groupId)) {
                    activity.followGroup(0, activity.groupId);
                    followed.remove(activity.groupId);
                    followButton.setText(activity.getResources().getString(R.string.button_follow_group));
                } else {
                    activity.followGroup(1, activity.groupId);
                    followed.add(activity.groupId);
                    followButton.setText(activity.getResources().getString(R.string.button_unfollow_group));
                }
                // apply updates the preferences in memory at once and writes to disk later, so
                // loadFollowedGroups already sees the new set.
                activity.prefs.edit().putStringSet("followgroupid", followed).apply();
                activity.loadFollowedGroups();
                return;
            }
        }
    }
}
