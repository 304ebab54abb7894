/*
 * Toggles a like on one message row. It checks the activity's likeList for the message id and
 * updates the button image, count colour and count text at once. It then reports the change
 * through likeMessage, with 0 to unlike and 1 to like, and starts a new thread that updates the
 * list.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import tat.example.ildar.seer.R;

public final class LikeToggleClickListener implements View.OnClickListener {

        public final Group_Messages_List_Activity.MessageItemHolder holder;
        public final Group_Messages_List_Activity.MessageItem item;
        public final Group_Messages_List_Activity.MessageItemHolder.GroupMessageViewHolder viewHolder;

        public LikeToggleClickListener(Group_Messages_List_Activity.MessageItemHolder holder, Group_Messages_List_Activity.MessageItem item, Group_Messages_List_Activity.MessageItemHolder.GroupMessageViewHolder viewHolder) {
            this.holder = holder;
            this.item = item;
            this.viewHolder = viewHolder;
        }

        @Override
        public final void onClick(View v) {
            Group_Messages_List_Activity.MessageItemHolder holder = this.holder;
            Group_Messages_List_Activity activity = holder.activity;
                // The sound plays before the id is parsed, so a tap whose id fails to parse still
                // makes it.
                activity.playClickSound();
                Group_Messages_List_Activity.MessageItem item = this.item;
                // item.messageId must parse as an int; otherwise NumberFormatException leaves onClick
                // before anything changes.
                int str_message_id = Integer.parseInt(item.messageId);
                Group_Messages_List_Activity.MessageItemHolder.GroupMessageViewHolder viewHolder = this.viewHolder;
                // Liked state comes only from likeList, so a null list makes every tap add a like.
                if (activity.likeList != null) {
                    // Only the first matching id matters; the return skips the like branch below.
                    for (int likedId : activity.likeList) {
                        if (likedId == str_message_id) {
                            viewHolder.likeButton.setImageResource(R.drawable.like_gray);
                            viewHolder.likeCount.setTextColor(activity.getResources().getColor(R.color.colorLikeGray));
                            // The count is floored at 0, and a zero count shows as empty text
                            // rather than "0".
                            if (item.likeCount > 0) {
                                item.likeCount--;
                                if (item.likeCount == 0) {
                                    viewHolder.likeCount.setText("");
                                } else {
                                    viewHolder.likeCount.setText(String.valueOf(item.likeCount));
                                }
                            }
                            Group_Messages_List_Activity.likeMessage(activity, 0, item.messageId);
                            new Thread(new RemoveMessageIdRunnable(holder, item)).start();
                            return;
                        }
                    }
                }
                // Reached when likeList is null or lacks the id; the count rises by one with no
                // upper check and is always shown, so 0 becomes "1".
                viewHolder.likeButton.setImageResource(R.drawable.like_red);
                viewHolder.likeCount.setTextColor(activity.getResources().getColor(R.color.colorLikeRed));
                item.likeCount++;
                viewHolder.likeCount.setText(String.valueOf(item.likeCount));
                Group_Messages_List_Activity.likeMessage(activity, 1, item.messageId);
                new Thread(new AddMessageIdRunnable(holder, item)).start();
        }
    }
