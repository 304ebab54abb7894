/*
 * On every click, opens a feed item's content with the fixed code 1. It forwards the item's id,
 * imageCount, media fields and flags to openGroupContent on the adapter's enclosing activity.
 */
package tat.example.ildar.seer.feed;

import android.view.View;

public final class PostFirstOptionClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.FeedAdapter holder;
    public final Feed_Posts_List_Activity.FeedItem item;

    public PostFirstOptionClickListener(Feed_Posts_List_Activity.FeedAdapter feedAdapter, Feed_Posts_List_Activity.FeedItem feedItem) {
        this.holder = feedAdapter;
        this.item = feedItem;
    }

    @Override
    public final void onClick(View v) {
        final Feed_Posts_List_Activity.FeedAdapter feedAdapter = this.holder;
        // getClass() throws NullPointerException if the adapter passed to the constructor was
        // null.
        feedAdapter.getClass();
        Feed_Posts_List_Activity.FeedItem feedItem = this.item;
        Feed_Posts_List_Activity.openGroupContent(
                feedAdapter.outer,
                feedItem.messageId,
                1,
                feedItem.imageCount,
                feedItem.mediaParams,
                feedItem.mediaServer,
                feedItem.flags);
    }
}
