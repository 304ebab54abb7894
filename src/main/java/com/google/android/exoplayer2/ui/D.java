package com.google.android.exoplayer2.ui;

import android.view.View;

import tat.example.ildar.seer.groups.GroupCreateUploadCallback;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Kind 1: the group image upload failed; the create screen's progress bar goes. Kind 2: the group
 * messages are loaded again.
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
            case 1:
                ((GroupCreateUploadCallback) target).task.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                // The lists start again from the first page, as in onCreate.
                Group_Messages_List_Activity activity = (Group_Messages_List_Activity) target;
                Group_Messages_List_Activity.messageItems.clear();
                Group_Messages_List_Activity.groupSummaries.clear();
                activity.recyclerView.setAdapter(new androidx.recyclerview.widget.ConcatAdapter(activity.headerAdapter, activity.messageAdapter));
                activity.loadMode = 0;
                activity.endMessageId = 0;
                activity.new GroupInfoLoader().load();
                if (!activity.isBlockedGroup(activity.groupId)) {
                    activity.new MessagesLoader().load();
                }
                return;
        }
    }
}
