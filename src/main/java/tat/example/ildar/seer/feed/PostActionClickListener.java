/*
 * Opens one feed item's content when clicked. It picks a numeric code for
 * Feed_Posts_List_Activity.openGroupContent from the item's imageCount. The adapter and item are
 * fixed at construction, and every other argument is taken straight from the item.
 */
package tat.example.ildar.seer.feed;

import android.view.View;

public final class PostActionClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.FeedAdapter holder;
    public final Feed_Posts_List_Activity.FeedItem item;

    public PostActionClickListener(Feed_Posts_List_Activity.FeedAdapter feedAdapter, Feed_Posts_List_Activity.FeedItem feedItem) {
        this.holder = feedAdapter;
        this.item = feedItem;
    }

    @Override
    public final void onClick(View view) {
        Feed_Posts_List_Activity.FeedAdapter feedAdapter = this.holder;
        // Calling getClass() throws NullPointerException if the adapter is null, so a missing
        // adapter fails before any work.
        feedAdapter.getClass();
        int imageCount = this.item.imageCount;
        // imageCount 4 is checked first and returns early with code 4.
        if (imageCount == 4) {
            Feed_Posts_List_Activity.openGroupContent(
                    feedAdapter.outer,
                    this.item.messageId,
                    4,
                    imageCount,
                    this.item.mediaParams,
                    this.item.mediaServer,
                    this.item.flags);
            return;
        }
        // Counts 5, 6, 8 and 9 share code 5. Any other count, such as 0 or 7, falls through to
        // code 6.
        if (imageCount == 5 || imageCount == 6 || imageCount == 8 || imageCount == 9) {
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
