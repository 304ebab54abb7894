/*
 * Handles a tap on a feed post or a group row, chosen by the kind. Kind 0 expects a FeedAdapter
 * owner and a FeedItem item. It opens the post's content through openGroupContent, with a mode
 * taken from imageCount. Any other kind expects a GroupListAdapter and a GroupItem. It marks the
 * groups screen for reload and starts Group_Messages_List_Activity for that group.
 */
package tat.example.ildar.seer.feed;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class FeedItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public FeedItemClickListener(Object owner, int i, Object item) {
        this.kind = i;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Object item = this.item;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                Feed_Posts_List_Activity.FeedAdapter feedAdapter = (Feed_Posts_List_Activity.FeedAdapter) owner;
                feedAdapter.getClass();
                Feed_Posts_List_Activity.FeedItem feedItem = (Feed_Posts_List_Activity.FeedItem) item;
                int imageCount = feedItem.imageCount;
                // The mode depends only on imageCount. For example, 7 maps to 5 and 8 maps to 6,
                // and every other count maps to 7. The count itself is also passed through
                // unchanged.
                if (imageCount == 7) {
                    Feed_Posts_List_Activity.openGroupContent(feedAdapter.activity, feedItem.messageId, 5, imageCount, feedItem.mediaParams, feedItem.mediaServer, feedItem.flags);
                    return;
                } else if (imageCount == 8) {
                    Feed_Posts_List_Activity.openGroupContent(feedAdapter.activity, feedItem.messageId, 6, imageCount, feedItem.mediaParams, feedItem.mediaServer, feedItem.flags);
                    return;
                } else {
                    Feed_Posts_List_Activity.openGroupContent(feedAdapter.activity, feedItem.messageId, 7, imageCount, feedItem.mediaParams, feedItem.mediaServer, feedItem.flags);
                    return;
                }
            default:
                Groups_List_Activity.GroupListAdapter groupListAdapter = (Groups_List_Activity.GroupListAdapter) owner;
                groupListAdapter.getClass();
                ArrayList arrayList = Groups_List_Activity.groupList;
                Groups_List_Activity groups_List_Activity = groupListAdapter.activity;
                groups_List_Activity.playClickSound();
                // The flag is set before the new screen starts, so it is already true whenever the
                // groups screen next reads it.
                groups_List_Activity.needsReload = true;
                String groupId = ((Groups_List_Activity.GroupItem) item).groupId;
                Intent intent = new Intent(groups_List_Activity, Group_Messages_List_Activity.class);
                // The extras are all strings. Latitude and longitude are turned into text with
                // String.valueOf, so a double 55.5 arrives as "55.5".
                intent.putExtra("server", groups_List_Activity.serverId);
                intent.putExtra("groupid", groupId);
                intent.putExtra("lat", String.valueOf(groups_List_Activity.latitude));
                intent.putExtra("lon", String.valueOf(groups_List_Activity.longitude));
                groups_List_Activity.startActivity(intent);
                return;
        }
    }
}
