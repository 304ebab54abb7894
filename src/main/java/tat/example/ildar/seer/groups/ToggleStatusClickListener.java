package tat.example.ildar.seer.groups;

import android.view.View;

public final class ToggleStatusClickListener implements View.OnClickListener {

        public final Group_Messages_List_Activity.GroupMessageViewHolder holder;
        public final Group_Messages_List_Activity.MessageItem item;
        public ToggleStatusClickListener(Group_Messages_List_Activity.GroupMessageViewHolder holder, Group_Messages_List_Activity.MessageItem item) {
            this.holder = holder;
            this.item = item;
        }

        @Override
        public final void onClick(View v) {
            // Passes 7 when the item is type 8 and 8 for every other type. The current type is
            // passed alongside.
            if(this.item.type == 8) {
                Group_Messages_List_Activity.toggleStatus(this.holder.activity, this.item.id, 7, this.item.type, this.item.imageUrl, this.item.authorName, this.item.link);
            } else {
                Group_Messages_List_Activity.toggleStatus(this.holder.activity, this.item.id, 8, this.item.type, this.item.imageUrl, this.item.authorName, this.item.link);
           }
        }
    }
