package tat.example.ildar.seer.groups;

import android.view.View;

import java.util.ArrayList;

/**
 * Clears the input, then passes the item's message id to confirmDelete.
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
        // The input is reset before confirmDelete is reached, whatever confirmDelete then does.
        activity.clearInput();
        String str = this.item.messageId;
        Group_Messages_List_Activity.confirmDelete(activity, str);
    }
}
