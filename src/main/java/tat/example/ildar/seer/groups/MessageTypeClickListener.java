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
        // Only content type 8 keeps action code 8. Every other content type, including unknown
        // ones, is passed as action 9.
        int messageType = item.contentType == 8 ? 8 : 9;
        Group_Messages_List_Activity.handleMessageAction(holder.activity, item.messageId, messageType,
                item.contentType, item.content, item.userName, item.userId);
    }
}
