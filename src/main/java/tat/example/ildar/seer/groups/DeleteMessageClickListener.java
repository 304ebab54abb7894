package tat.example.ildar.seer.groups;

import android.view.View;

import java.util.ArrayList;

/**
 * Plays the click sound, then opens the profile of the group's admin.
 */
public final class DeleteMessageClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.GroupHeaderAdapter holder;
    public final Group_Messages_List_Activity.GroupSummary item;

    public DeleteMessageClickListener(Group_Messages_List_Activity.GroupHeaderAdapter holder, Group_Messages_List_Activity.GroupSummary item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Group_Messages_List_Activity.GroupHeaderAdapter groupHeaderAdapter = holder;
        ArrayList<Group_Messages_List_Activity.MessageItem> arrayList = Group_Messages_List_Activity.messageItems;
        Group_Messages_List_Activity activity = groupHeaderAdapter.activity;
        // The click sound plays before the admin profile opens.
        activity.playClickSound();
        String str = this.item.adminImage;
        Group_Messages_List_Activity.openProfile(activity, str);
    }
}
