/*
 * Handles a click in one of two roles chosen by kind. For kind 0 it opens a feed item's content
 * through Feed_Posts_List_Activity.openGroupContent. For any other kind it closes a dialog and
 * starts Terms_Of_Use_Activity from a Group_Messages_List_Activity. What target and argument must
 * hold depends on kind, so the creator has to pair them to match. The fields are final, so each
 * instance stays bound to one pairing.
 */
package tat.example.ildar.seer.feed;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class FeedMenuAltClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the feed branch and every other value is the terms
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public FeedMenuAltClickListener(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Any kind other than 0 casts target to Group_Messages_List_Activity and argument to
            // androidx.appcompat.app.AlertDialog. A mismatch throws ClassCastException.
            default:
                ArrayList<Group_Messages_List_Activity.MessageItem> arrayList = Group_Messages_List_Activity.messageItems;
                Group_Messages_List_Activity activity = (Group_Messages_List_Activity) target;
                // getClass() is called only for its side effect of throwing NullPointerException
                // when target is null, before the dialog is touched.
                activity.getClass();
                ((androidx.appcompat.app.AlertDialog) argument).dismiss();
                // needsTermsCheck is set before the terms screen is started.
                activity.needsTermsCheck = true;
                activity.startActivity(new Intent(activity, Terms_Of_Use_Activity.class));
                break;
            case 0:
                final Feed_Posts_List_Activity.FeedAdapter feedAdapter = (Feed_Posts_List_Activity.FeedAdapter) target;
                // As above, a null adapter fails here with NullPointerException before the item is
                // read.
                feedAdapter.getClass();
                Feed_Posts_List_Activity.FeedItem item = (Feed_Posts_List_Activity.FeedItem) argument;
                // The code passed to openGroupContent follows imageCount. An item with imageCount
                // 8 opens with code 8, and any other count, for example 3, opens with code 9. The
                // remaining arguments are copied unchanged from the item.
                if (item.imageCount == 8) {
                    Feed_Posts_List_Activity.openGroupContent(
                            feedAdapter.outer,
                            item.messageId,
                            8,
                            item.imageCount,
                            item.mediaParams,
                            item.mediaServer,
                            item.flags);
                } else {
                    Feed_Posts_List_Activity.openGroupContent(
                            feedAdapter.outer,
                            item.messageId,
                            9,
                            item.imageCount,
                            item.mediaParams,
                            item.mediaServer,
                            item.flags);
                }
                break;
        }
    }
}
