/*
 * Toggles the like on a feed post. Whether the post counts as liked is read from the activity's
 * liked-id array. The button icon, count color and count text are then updated at once, setLiked
 * records the new state, and a background thread is started with the adapter and the post.
 */
package tat.example.ildar.seer.feed;

import android.view.View;

import com.yandex.mobile.ads.impl.I1;
import com.yandex.mobile.ads.impl.W3;

import tat.example.ildar.seer.R;

public final class LikeClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.FeedAdapter holder;
    public final Feed_Posts_List_Activity.FeedItem item;
    public final Feed_Posts_List_Activity.FeedAdapter.MessageViewHolder viewHolder;
    public LikeClickListener(Feed_Posts_List_Activity.FeedAdapter h, Feed_Posts_List_Activity.FeedItem i, Feed_Posts_List_Activity.FeedAdapter.MessageViewHolder vh) { this.holder = h; this.item = i; this.viewHolder = vh; }
    @Override public final void onClick(View view) {
        Feed_Posts_List_Activity activity = holder.activity;
        activity.playClickSound();
        // messageId must parse as an int, or Integer.parseInt throws NumberFormatException before
        // any view changes.
        int messageIdValue = Integer.parseInt(item.messageId);
        boolean messageIdLiked = false;
        // A null array means no post is liked; otherwise a linear scan stops at the first match.
        if (activity.likedMessageIds != null) {
            int a = 0;
            while (a < activity.likedMessageIds.length) {
                if (activity.likedMessageIds[a] == messageIdValue) {
                    messageIdLiked = true;
                    break;
                }
                a++;
            }
        }
        final String str_postRequestMessageId = item.messageId;
        if (messageIdLiked) {
            viewHolder.likeButton.setImageResource(R.drawable.like_gray);
            int colorLikeGray = activity.getResources().getColor(R.color.colorLikeGray);
            viewHolder.likeCount.setTextColor(colorLikeGray);
            // The count never drops below zero, and zero shows as blank text rather than 0; a
            // count of 1 becomes 0 and the label empties, while 5 becomes 4.
            if (item.likeCount > 0) {
                item.likeCount -= 1;
                if (item.likeCount == 0) {
                    viewHolder.likeCount.setText("");
                } else {
                    viewHolder.likeCount.setText(String.valueOf(item.likeCount));
                }
            }
            // Unliking passes 0 to setLiked and builds the thread from W3 with 2; liking, below,
            // passes 1 and builds it from I1 with 3.
            Feed_Posts_List_Activity.setLiked(activity, 0, str_postRequestMessageId);
            new Thread(new W3(holder, 2, item)).start();
        } else {
            viewHolder.likeButton.setImageResource(R.drawable.like_red);
            int colorLikeRed = activity.getResources().getColor(R.color.colorLikeRed);
            viewHolder.likeCount.setTextColor(colorLikeRed);
            // Liking adds one and always writes the number, without the blank-at-zero rule used
            // when unliking.
            item.likeCount += 1;
            viewHolder.likeCount.setText(String.valueOf(item.likeCount));
            Feed_Posts_List_Activity.setLiked(activity, 1, str_postRequestMessageId);
            new Thread(new I1(holder, 3, item)).start();
        }
    }
}
