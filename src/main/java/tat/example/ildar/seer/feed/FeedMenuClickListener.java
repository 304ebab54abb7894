/*
 * Handles the same two-role click pattern as FeedMenuAltClickListener, with other codes and a
 * different activity. Kind 0 opens a feed item's content through openGroupContent. Any other kind
 * dismisses an AlertDialog, sets checkTerms on a Groups_List_Activity and starts
 * Terms_Of_Use_Activity. The final fields tie each instance to one target and argument.
 */
package tat.example.ildar.seer.feed;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class FeedMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public FeedMenuClickListener(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Any kind other than 0 expects a Groups_List_Activity as target and an
            // androidx.appcompat.app.AlertDialog as argument.
            default:
                ArrayList arrayList = Groups_List_Activity.groupList;
                Groups_List_Activity groupsListActivity = (Groups_List_Activity) target;
                groupsListActivity.getClass();
                ((androidx.appcompat.app.AlertDialog) argument).dismiss();
                // checkTerms is raised before startActivity, so the flag is already true by the
                // time the terms screen is launched.
                groupsListActivity.checkTerms = true;
                groupsListActivity.startActivity(new Intent(groupsListActivity, Terms_Of_Use_Activity.class));
                break;
            case 0:
                final Feed_Posts_List_Activity.FeedAdapter feedAdapter = (Feed_Posts_List_Activity.FeedAdapter) target;
                // getClass() throws NullPointerException for a null adapter before the item cast
                // is used.
                feedAdapter.getClass();
                Feed_Posts_List_Activity.FeedItem item = (Feed_Posts_List_Activity.FeedItem) argument;
                // imageCount 8 maps to code 6 and every other count maps to code 7; for example,
                // imageCount 2 gives 7.
                if (item.imageCount == 8) {
                    Feed_Posts_List_Activity.openGroupContent(
                            feedAdapter.outer,
                            item.messageId,
                            6,
                            item.imageCount,
                            item.mediaParams,
                            item.mediaServer,
                            item.flags);
                } else {
                    Feed_Posts_List_Activity.openGroupContent(
                            feedAdapter.outer,
                            item.messageId,
                            7,
                            item.imageCount,
                            item.mediaParams,
                            item.mediaServer,
                            item.flags);
                }
                break;
        }
    }
}
