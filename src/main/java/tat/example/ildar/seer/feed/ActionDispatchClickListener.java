/*
 * Opens a feed post's group content when a view is clicked, choosing the position argument from
 * the post's image count and passing the post's other media fields through unchanged.
 */
package tat.example.ildar.seer.feed;

import android.view.View;

public final class ActionDispatchClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.FeedAdapter holder;
    public final Feed_Posts_List_Activity.FeedItem item;
    public ActionDispatchClickListener(Feed_Posts_List_Activity.FeedAdapter h, Feed_Posts_List_Activity.FeedItem i) { this.holder = h; this.item = i; }
    @Override public final void onClick(View view) {
        Feed_Posts_List_Activity activity = holder.activity;
        // Counts map to positions like this: 4 gives 3; 5, 6, 8 or 9 give 4; any other count, such
        // as 7 or 2, gives 5.
        if (item.imageCount == 4) {
            Feed_Posts_List_Activity.openGroupContent(activity, item.messageId, 3, item.imageCount, item.mediaParams, item.mediaServer, item.flags);
        } else if (item.imageCount == 5 || item.imageCount == 6 || item.imageCount == 8 || item.imageCount == 9) {
            Feed_Posts_List_Activity.openGroupContent(activity, item.messageId, 4, item.imageCount, item.mediaParams, item.mediaServer, item.flags);
        } else {
            Feed_Posts_List_Activity.openGroupContent(activity, item.messageId, 5, item.imageCount, item.mediaParams, item.mediaServer, item.flags);
        }
    }
}
