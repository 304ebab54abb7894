/*
 * On avatar click, opens the group messages screen for the post's user, turning userId into text
 * with String.valueOf and passing it with the adapter's activity to openGroupMessages.
 */
package tat.example.ildar.seer.feed;

import android.view.View;

public final class UserAvatarClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.FeedAdapter holder;
    public final Feed_Posts_List_Activity.FeedItem item;
    public UserAvatarClickListener(Feed_Posts_List_Activity.FeedAdapter h, Feed_Posts_List_Activity.FeedItem i) { this.holder = h; this.item = i; }
    @Override public final void onClick(View view) {
        Feed_Posts_List_Activity activity = holder.activity;
        String uidStr = String.valueOf(item.userId);
        Feed_Posts_List_Activity.openGroupMessages(activity, uidStr);
    }
}
