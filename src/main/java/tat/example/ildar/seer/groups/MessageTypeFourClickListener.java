package tat.example.ildar.seer.groups;

import android.view.View;

/**
 * Click handler for a message row that calls Group_Messages_List_Activity.openContent with the
 * fixed value 4, passing the message's id, media count, blur flags, media server and video flags.
 */
public final class MessageTypeFourClickListener implements View.OnClickListener {

    public final Group_Messages_List_Activity.MessageItemHolder holder;
    public final Group_Messages_List_Activity.MessageItem message;

    public MessageTypeFourClickListener(Group_Messages_List_Activity.MessageItemHolder holder, Group_Messages_List_Activity.MessageItem message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        Group_Messages_List_Activity.MessageItemHolder holder = this.holder;
        Group_Messages_List_Activity.MessageItem message = this.message;
        // Apart from the constant 4, every argument comes from the message captured at
        // construction and the holder's activity.
        Group_Messages_List_Activity.openContent(holder.activity, message.messageId, 4, message.mediaCount, message.blurFlags, message.mediaServer, message.videoFlags);
    }

}
