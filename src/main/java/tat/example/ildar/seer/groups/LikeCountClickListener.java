package tat.example.ildar.seer.groups;

import android.view.View;

    /**
     * Opens the comments screen, where the message is shown in full, on every tap, without the
     * check ShowLikesClickListener makes.
     */
    public final class LikeCountClickListener implements View.OnClickListener {

        public final Group_Messages_List_Activity.MessageItemHolder holder;
        public final Group_Messages_List_Activity.MessageItem item;

        public LikeCountClickListener(Group_Messages_List_Activity.MessageItemHolder holder, Group_Messages_List_Activity.MessageItem item) {
            this.holder = holder;
            this.item = item;
        }

        @Override
        public final void onClick(View v) {
            this.holder.activity.openComments(String.valueOf(this.item.messageId));
        }
    }
