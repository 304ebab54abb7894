/*
 * Click handler tied to one message row; on click it hands the list activity, the row's userId as
 * a string and its authorType to openProfileFromMessage.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class ItemActionClickListener implements View.OnClickListener {

        public final Group_Messages_List_Activity.MessageItemHolder holder;
        public final Group_Messages_List_Activity.MessageItem item;

        public ItemActionClickListener(Group_Messages_List_Activity.MessageItemHolder holder, Group_Messages_List_Activity.MessageItem item) {
            this.holder = holder;
            this.item = item;
        }

        @Override
        public final void onClick(View v) {
            // Opens the author profile when the message was posted as the user (authorType "0").
            Group_Messages_List_Activity.openProfileFromMessage(this.holder.activity, String.valueOf(this.item.userId), this.item.authorType);
        }
    }
