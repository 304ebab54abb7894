/*
 * Opens the held message's content from the messages activity when the view is clicked. It passes
 * the message id, media index 1 and the item's media count, blur flags, media server and video
 * flags.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class MessageDefaultClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.MessageItemHolder holder;
    public final Group_Messages_List_Activity.MessageItem item;

    public MessageDefaultClickListener(Group_Messages_List_Activity.MessageItemHolder holder, Group_Messages_List_Activity.MessageItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // This always opens media item 1, whatever the media count. MessageTypeClickListener
        // chooses 8 or 9 instead.
        Group_Messages_List_Activity.openContent(holder.activity, item.messageId, 1,
                item.mediaCount, item.blurFlags, item.mediaServer, item.videoFlags);
    }
}
