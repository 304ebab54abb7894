/*
 * On click, opens the post's group content at a position chosen from its image count, forwarding
 * the post id, count and media fields to openGroupContent.
 */
package tat.example.ildar.seer.feed;

import android.view.View;

public final class MessageActionClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.FeedAdapter holder;
    public final Feed_Posts_List_Activity.FeedItem item;
    public MessageActionClickListener(Feed_Posts_List_Activity.FeedAdapter h, Feed_Posts_List_Activity.FeedItem i) { this.holder = h; this.item = i; }
    @Override public final void onClick(View view) {
        Feed_Posts_List_Activity activity = holder.activity;
        Feed_Posts_List_Activity.FeedItem feedItem = item;
        // The count maps straight through for 7 and 8, which open positions 7 and 8; every other
        // count, such as 4 or 9, opens position 9.
        if (feedItem.imageCount == 7) {
            Feed_Posts_List_Activity.openGroupContent(activity, feedItem.messageId, 7, feedItem.imageCount, feedItem.mediaParams, feedItem.mediaServer, feedItem.flags);
        } else if (feedItem.imageCount == 8) {
            Feed_Posts_List_Activity.openGroupContent(activity, feedItem.messageId, 8, feedItem.imageCount, feedItem.mediaParams, feedItem.mediaServer, feedItem.flags);
        } else {
            Feed_Posts_List_Activity.openGroupContent(activity, feedItem.messageId, 9, feedItem.imageCount, feedItem.mediaParams, feedItem.mediaServer, feedItem.flags);
        }
    }
}
