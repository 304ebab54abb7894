/*
 * Opens the held message's content from the messages activity with a media index chosen from the
 * item's media count. It passes the same id, count, blur flags, server and video flags as the
 * default listener.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class MessageTypeClickListener implements View.OnClickListener {
    public final Group_Messages_List_Activity.MessageItemHolder holder;
    public final Group_Messages_List_Activity.MessageItem item;

    public MessageTypeClickListener(Group_Messages_List_Activity.MessageItemHolder holder, Group_Messages_List_Activity.MessageItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Only a media count of 8 opens image 8. Every other count, including unknown ones,
        // opens image 9.
        int messageType = item.mediaCount == 8 ? 8 : 9;
        // For example, a count of 3 or 0 opens image 9, and only 8 opens image 8.
        Group_Messages_List_Activity.openContent(holder.activity, item.messageId, messageType,
                item.mediaCount, item.blurFlags, item.mediaServer, item.videoFlags);
    }
}
