package com.google.android.exoplayer2.source;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * Kind 1: the main screen's delayed step (DelayedActivityRunnable) updates its views. Kind 2: the
 * first follower of a group arrived, so the group header no longer says it has none. Kind 3 runs
 * on its own thread: the ids of the followed groups ("followgroupid") are read for the
 * followed-groups request. Kind 4: the profile was created on the server, so it is loaded.
 */
public final class D implements Runnable {
    public final int kind;
    public final Object target;

    public D(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                ((Main_Activity) target).updateViews();
                return;
            }
            case 2: {
                Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderViewHolder holder =
                        (Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderViewHolder) target;
                holder.emptyMessage.setVisibility(View.GONE);
                return;
            }
            case 3: {
                Groups_List_Activity activity = (Groups_List_Activity) target;
                // Without the key nothing is followed, and selectedIds stays unset.
                if (activity.preferences.contains("followgroupid")) {
                    Set<String> followed = activity.preferences.getStringSet("followgroupid", new HashSet<>());
                    int[] ids = new int[followed.size()];
                    int i = 0;
                    for (String id : followed) {
                        ids[i] = Integer.parseInt(id);
                        i++;
                    }
                    activity.selectedIds = ids;
                }
                return;
            }
            default: {
                My_Profile_Activity activity = (My_Profile_Activity) target;
                My_Profile_Activity.LoadProfileTask.sendLoadProfile(activity.new LoadProfileTask());
                return;
            }
        }
    }
}
