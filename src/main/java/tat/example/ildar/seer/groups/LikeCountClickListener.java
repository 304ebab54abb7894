package tat.example.ildar.seer.groups;

import android.view.View;

    /**
     * Opens the likers list for the message id on every tap, without the flag check
     * ShowLikesClickListener makes.
     */
    public final class LikeCountClickListener implements View.OnClickListener {

        public final Group_Messages_List_Activity.GroupMessageViewHolder holder;
        public final Group_Messages_List_Activity.MessageItem item;

        public LikeCountClickListener(Group_Messages_List_Activity.GroupMessageViewHolder holder, Group_Messages_List_Activity.MessageItem item) {
            this.holder = holder;
            this.item = item;
        }

        @Override
        public final void onClick(View v) {
            this.holder.activity.showLikes(String.valueOf(this.item.id));
        }
    }
