/*
 * Runs one of two UI steps, picked by the type. Type 0 hides the progress bar of the city comments
 * screen, reached through a MessageListCallback. Any other type reloads the comment list of a
 * group comments screen. The obj passed in must be the class its branch casts to.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class UiUpdateRunnable implements Runnable {
    public final Object obj;
    public final int type;

    public UiUpdateRunnable(int i, Object obj) {
        this.type = i;
        this.obj = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MessageListCallback messageListCallback = (MessageListCallback) this.obj;
                messageListCallback.loadHandler.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                // commentCache is a static field of Group_Comments_List_Activity. The reload runs
                // only when both the cache and the list view exist, and otherwise nothing happens.
                ArrayList comments = Group_Comments_List_Activity.commentCache;
                Group_Comments_List_Activity group_Comments_List_Activity = (Group_Comments_List_Activity) this.obj;
                if (comments != null) {
                    if (group_Comments_List_Activity.commentListView != null) {
                        // Reload the group comments from the first page
                        comments.clear();
                        // The cache is already cleared when the adapter is set and the loader
                        // starts, so the comments it loads are not mixed with the old ones.
                        group_Comments_List_Activity.commentListView.setAdapter(group_Comments_List_Activity.commentAdapter);
                        group_Comments_List_Activity.pageDirection = 0;
                        Group_Comments_List_Activity.CommentsLoader.loadComments(group_Comments_List_Activity.new CommentsLoader());
                    }
                }
                return;
        }
    }
}
