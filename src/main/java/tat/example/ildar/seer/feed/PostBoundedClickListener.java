/*
 * Opens a feed item's content on click through openGroupContent, with a code chosen from
 * imageCount between two values. The adapter and item are bound at construction.
 */
package tat.example.ildar.seer.feed;

import android.view.View;

public final class PostBoundedClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.FeedAdapter holder;
    public final Feed_Posts_List_Activity.FeedItem item;

    public PostBoundedClickListener(Feed_Posts_List_Activity.FeedAdapter feedAdapter, Feed_Posts_List_Activity.FeedItem feedItem) {
        this.holder = feedAdapter;
        this.item = feedItem;
    }

    @Override
    public final void onClick(View v) {
        Feed_Posts_List_Activity.FeedAdapter feedAdapter = this.holder;
        // A null adapter makes getClass() throw NullPointerException here.
        feedAdapter.getClass();
        int imageCount = this.item.imageCount;
        // imageCount 5 or 8 passes code 5. Any other count, such as 4 or 9, passes code 6.
        if (imageCount == 5 || imageCount == 8) {
            Feed_Posts_List_Activity.openGroupContent(
                    feedAdapter.outer,
                    this.item.messageId,
                    5,
                    imageCount,
                    this.item.mediaParams,
                    this.item.mediaServer,
                    this.item.flags);
        } else {
            Feed_Posts_List_Activity.openGroupContent(
                    feedAdapter.outer,
                    this.item.messageId,
                    6,
                    imageCount,
                    this.item.mediaParams,
                    this.item.mediaServer,
                    this.item.flags);
        }
    }
}
