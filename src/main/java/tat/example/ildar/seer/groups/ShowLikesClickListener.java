/*
 * Holds the list's item holder and one message item; on click it passes the item's id as a string
 * to the list activity's openComments.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class ShowLikesClickListener implements View.OnClickListener {

        public final Group_Messages_List_Activity.MessageItemHolder holder;
        public final Group_Messages_List_Activity.MessageItem item;

        public ShowLikesClickListener(Group_Messages_List_Activity.MessageItemHolder holder, Group_Messages_List_Activity.MessageItem item) {
            this.holder = holder;
            this.item = item;
        }

        @Override
        public final void onClick(View v) {
            // A message under review (messageType 1) ignores the tap. Every other message opens
            // its comments screen.
            if (this.item.messageType != 1) {
                this.holder.activity.openComments(String.valueOf(this.item.messageId));
            }
        }
    }
