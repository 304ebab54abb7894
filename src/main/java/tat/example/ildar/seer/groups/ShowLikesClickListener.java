package tat.example.ildar.seer.groups;

import android.view.View;

public final class ShowLikesClickListener implements View.OnClickListener {

        public final Group_Messages_List_Activity.GroupMessageViewHolder holder;
        public final Group_Messages_List_Activity.MessageItem item;

        public ShowLikesClickListener(Group_Messages_List_Activity.GroupMessageViewHolder holder, Group_Messages_List_Activity.MessageItem item) {
            this.holder = holder;
            this.item = item;
        }

        @Override
        public final void onClick(View v) {
            // Items with flag 1 ignore the tap. Every other flag value opens the likers list for
            // the message id.
            if (this.item.flag != 1) {
                this.holder.activity.showLikes(String.valueOf(this.item.id));
            }
        }
    }
