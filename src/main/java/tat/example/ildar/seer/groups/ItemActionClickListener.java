package tat.example.ildar.seer.groups;

import android.view.View;

/**
 * Opens the action menu for a message.
 */
public final class ItemActionClickListener implements View.OnClickListener {

        public final Group_Messages_List_Activity.GroupMessageViewHolder holder;
        public final Group_Messages_List_Activity.MessageItem item;

        public ItemActionClickListener(Group_Messages_List_Activity.GroupMessageViewHolder holder, Group_Messages_List_Activity.MessageItem item) {
            this.holder = holder;
            this.item = item;
        }

        @Override
        public final void onClick(View v) {
            // Passes numericId rather than id, together with the message text.
            Group_Messages_List_Activity.showItemActions(this.holder.activity, String.valueOf(this.item.numericId), this.item.text);
        }
    }
