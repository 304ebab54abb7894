/*
 * Opens a feed item's content with the fixed code 2 on each click, passing the item's fields
 * unchanged to openGroupContent. The code does not depend on imageCount, which is only forwarded.
 */
package tat.example.ildar.seer.feed;

import android.view.View;

public final class PostSecondOptionClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.FeedAdapter holder;
    public final Feed_Posts_List_Activity.FeedItem item;

    public PostSecondOptionClickListener(Feed_Posts_List_Activity.FeedAdapter feedAdapter, Feed_Posts_List_Activity.FeedItem feedItem) {
        this.holder = feedAdapter;
        this.item = feedItem;
    }

    @Override
    public final void onClick(View v) {
        Feed_Posts_List_Activity.FeedAdapter feedAdapter = this.holder;
        // getClass() throws NullPointerException for a null adapter.
        feedAdapter.getClass();
        // outer is the enclosing Feed_Posts_List_Activity and becomes the first argument of
        // openGroupContent.
        Feed_Posts_List_Activity feedPostsListActivity = feedAdapter.outer;
        Feed_Posts_List_Activity.FeedItem feedItem = this.item;
        Feed_Posts_List_Activity.openGroupContent(
                feedPostsListActivity,
                feedItem.messageId,
                2,
                feedItem.imageCount,
                feedItem.mediaParams,
                feedItem.mediaServer,
                feedItem.flags);
    }
}
