/*
 * Opens a feed item's content on click through openGroupContent, choosing one of two codes from
 * the item's imageCount. The adapter and item are bound at construction.
 */
package tat.example.ildar.seer.feed;

import android.view.View;

public final class PostAltActionClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.FeedAdapter holder;
    public final Feed_Posts_List_Activity.FeedItem item;

    public PostAltActionClickListener(Feed_Posts_List_Activity.FeedAdapter feedAdapter, Feed_Posts_List_Activity.FeedItem feedItem) {
        this.holder = feedAdapter;
        this.item = feedItem;
    }

    @Override
    public final void onClick(View view) {
        Feed_Posts_List_Activity.FeedAdapter feedAdapter = this.holder;
        // getClass() throws NullPointerException for a null adapter.
        feedAdapter.getClass();
        int imageCount = this.item.imageCount;
        // imageCount 6 or 9 gives code 6; every other value, for example 5, gives code 7.
        if (imageCount == 6 || imageCount == 9) {
            Feed_Posts_List_Activity.openGroupContent(
                    feedAdapter.outer,
                    this.item.messageId,
                    6,
                    imageCount,
                    this.item.mediaParams,
                    this.item.mediaServer,
                    this.item.flags);
        } else {
            Feed_Posts_List_Activity.openGroupContent(
                    feedAdapter.outer,
                    this.item.messageId,
                    7,
                    imageCount,
                    this.item.mediaParams,
                    this.item.mediaServer,
                    this.item.flags);
        }
    }
}
