/*
 * Click handler for a message row that calls Group_Messages_List_Activity.openContent with a value
 * chosen from the message's mediaCount, passing the message's id, media count, blur flags, media
 * server and video flags.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class MessageTypeSwitchClickListener implements View.OnClickListener {

    public final Group_Messages_List_Activity.MessageItemHolder holder;
    public final Group_Messages_List_Activity.MessageItem message;

    public MessageTypeSwitchClickListener(Group_Messages_List_Activity.MessageItemHolder holder, Group_Messages_List_Activity.MessageItem message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        Group_Messages_List_Activity.MessageItemHolder holder = this.holder;
        Group_Messages_List_Activity.MessageItem message = this.message;
        // mediaCount 7 passes 7 and any other count passes 6; for example mediaCount 8 gives 6,
        // the same as MessageTypeInverseSwitchClickListener.
        if (message.mediaCount == 7) {
            Group_Messages_List_Activity.openContent(holder.activity, message.messageId, 7, message.mediaCount, message.blurFlags, message.mediaServer, message.videoFlags);
        } else {
            Group_Messages_List_Activity.openContent(holder.activity, message.messageId, 6, message.mediaCount, message.blurFlags, message.mediaServer, message.videoFlags);
        }
    }

}
