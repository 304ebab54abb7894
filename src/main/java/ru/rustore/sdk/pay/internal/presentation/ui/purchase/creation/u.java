/*
 * Runs one of four click actions picked by the kind given at construction, with a target and an
 * argument held as untyped objects and cast at click time. Kind 0 passes the argument, cast to
 * a.d, to the l_2 callback of the target v. Kind 1 opens a feed item's group content, and kind 2
 * expands or collapses a group description in a header view holder. Any other kind dismisses a
 * dialog and opens the terms-of-use screen from another user's profile.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

public final class u implements View.OnClickListener {
    // Selects which of the handlers below this listener runs.
    public final int b;
    public final Object c;
    public final Object d;

    /**
     * Argument order is target, kind, argument. A kind that does not match the object types fails
     * only as a ClassCastException on click.
     */
    public u(Object target, int kind, Object argument) {
        this.b = kind;
        this.c = target;
        this.d = argument;
    }

    @Override
    public final void onClick(View view) {
        Object argument2 = this.d;
        Object target = this.c;
        switch (this.b) {
            default:
                Other_Profile_Activity other_Profile_Activity = (Other_Profile_Activity) target;
                other_Profile_Activity.getClass();
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) argument2;
                dialog.dismiss();

                // The dialog is dismissed first, then termsCheckPending is set, then the terms
                // screen starts. The flag stays set on the profile activity after this listener
                // returns.
                other_Profile_Activity.termsCheckPending = true;
                other_Profile_Activity.startActivity(new Intent(other_Profile_Activity, Terms_Of_Use_Activity.class));
                break;

            case 2:
                Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderViewHolder holder = (Group_Messages_List_Activity.GroupHeaderAdapter.GroupHeaderViewHolder) argument2;
                Group_Messages_List_Activity.GroupHeaderAdapter groupHeaderAdapter = (Group_Messages_List_Activity.GroupHeaderAdapter) target;
                Group_Messages_List_Activity group_Messages_List_Activity = groupHeaderAdapter.activity;

                // The expanded flag lives on the activity, not the holder, so every header bound
                // to that activity shares it. Expanding shows fullText with the hide label, and
                // collapsing shows shortText plus "..." with the show label.
                boolean isExpanded = group_Messages_List_Activity.isExpanded;
                if (!isExpanded) {
                    group_Messages_List_Activity.isExpanded = true;
                    holder.nextTextButton.setText(group_Messages_List_Activity.getResources().getString(R.string.text_next_button_hide));
                    String fullText = groupHeaderAdapter.activity.fullText;
                    holder.descriptionText.setText(fullText);
                } else {
                    group_Messages_List_Activity.isExpanded = false;
                    holder.nextTextButton.setText(group_Messages_List_Activity.getResources().getString(R.string.text_next_button_show));
                    String shortText = groupHeaderAdapter.activity.shortText + "...";
                    holder.descriptionText.setText(shortText);
                }
                break;
            case 1:
                Feed_Posts_List_Activity.FeedAdapter feedAdapter = (Feed_Posts_List_Activity.FeedAdapter) target;
                feedAdapter.getClass();
                Feed_Posts_List_Activity.FeedItem feedItem = (Feed_Posts_List_Activity.FeedItem) argument2;
                int imageCount = feedItem.imageCount;
                // These are the thresholds used in s, shifted up by one. imageCount 3 gives 3, and
                // 4, 5, 7 or 8 give 4. Any other value, 0 and 6 included, gives 5.
                if (imageCount == 3) {
                    Feed_Posts_List_Activity.openGroupContent(feedAdapter.outer, feedItem.messageId, 3, imageCount, feedItem.mediaParams, feedItem.mediaServer, feedItem.flags);
                } else if (imageCount == 4 || imageCount == 5 || imageCount == 7 || imageCount == 8 ) {
                    Feed_Posts_List_Activity.openGroupContent(feedAdapter.outer, feedItem.messageId, 4, imageCount, feedItem.mediaParams, feedItem.mediaServer, feedItem.flags);
                } else {
                    Feed_Posts_List_Activity.openGroupContent(feedAdapter.outer, feedItem.messageId, 5, imageCount, feedItem.mediaParams, feedItem.mediaServer, feedItem.flags);
                }
                break;
            case 0:
                ((v) target).l_2.invoke(
                        (ru.rustore.sdk.pay.internal.payment.method.domain.a.d) argument2
                );
                break;
        }
    }
}
