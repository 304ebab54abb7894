/*
 * On click, opens the post's group content at the fixed position 3, reading the image count, media
 * parameters, server and flags from the post at click time and forwarding them unchanged.
 */
package tat.example.ildar.seer.feed;

import android.view.View;

public final class ActionThreeClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.FeedAdapter holder;
    public final Feed_Posts_List_Activity.FeedItem item;
    public ActionThreeClickListener(Feed_Posts_List_Activity.FeedAdapter h, Feed_Posts_List_Activity.FeedItem i) { this.holder = h; this.item = i; }
    @Override public final void onClick(View view) {
        Feed_Posts_List_Activity activity = holder.activity;
        Feed_Posts_List_Activity.openGroupContent(activity, item.messageId, 3, item.imageCount, item.mediaParams, item.mediaServer, item.flags);
    }
}
