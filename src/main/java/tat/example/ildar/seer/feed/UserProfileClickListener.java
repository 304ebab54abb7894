/*
 * On profile click, converts the post's userId to text with String.valueOf and opens
 * openGroupMessages for it, using the activity held by the adapter.
 */
package tat.example.ildar.seer.feed;

import android.view.View;

public final class UserProfileClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.FeedAdapter holder;
    public final Feed_Posts_List_Activity.FeedItem item;
    public UserProfileClickListener(Feed_Posts_List_Activity.FeedAdapter h, Feed_Posts_List_Activity.FeedItem i) { this.holder = h; this.item = i; }
    @Override public final void onClick(View view) {
        Feed_Posts_List_Activity activity = holder.activity;
        String uidStr = String.valueOf(item.userId);
        Feed_Posts_List_Activity.openGroupMessages(activity, uidStr);
    }
}
