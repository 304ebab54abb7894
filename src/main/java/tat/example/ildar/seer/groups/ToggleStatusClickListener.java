/*
 * Click handler for a message row's media that opens the content viewer through openContent,
 * passing the item's id, an image index, the media count, blur and video flags and the media
 * server.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class ToggleStatusClickListener implements View.OnClickListener {

        public final Group_Messages_List_Activity.MessageItemHolder holder;
        public final Group_Messages_List_Activity.MessageItem item;
        public ToggleStatusClickListener(Group_Messages_List_Activity.MessageItemHolder holder, Group_Messages_List_Activity.MessageItem item) {
            this.holder = holder;
            this.item = item;
        }

        @Override
        public final void onClick(View v) {
            // Opens image 7 when the item has 8 media and image 8 otherwise. The media count is
            // passed alongside.
            if(this.item.mediaCount == 8) {
                Group_Messages_List_Activity.openContent(this.holder.activity, this.item.messageId, 7, this.item.mediaCount, this.item.blurFlags, this.item.mediaServer, this.item.videoFlags);
            } else {
                // Every count other than 8, including counts below 8, takes this branch with index
                // 8.
                Group_Messages_List_Activity.openContent(this.holder.activity, this.item.messageId, 8, this.item.mediaCount, this.item.blurFlags, this.item.mediaServer, this.item.videoFlags);
           }
        }
    }
