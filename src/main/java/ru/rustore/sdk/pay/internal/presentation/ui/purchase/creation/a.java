/*
 * Runs one of three click actions picked by the kind passed at construction. The target and
 * argument are held as untyped objects and cast only when the view is clicked. Kind 0 hands the
 * argument to the target's l_2 callback. Kind 1 opens comments for a feed item. Any other kind
 * dismisses a dialog, sets a pending flag on the profile activity and starts the terms-of-use
 * screen.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class a implements View.OnClickListener {
    // Selects which of the handlers below this listener runs.
    public final int b;
    public final Object c;
    public final Object d;

    /**
     * Argument order is target, kind, argument, stored as c, b, d. A kind that does not match the
     * object types fails only as a ClassCastException at click time.
     */
    public a(Object target, int kind, Object argument) {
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
                My_Profile_Activity my_Profile_Activity = (My_Profile_Activity) target;
                my_Profile_Activity.getClass();
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) argument2;
                dialog.dismiss();

                my_Profile_Activity.agreementPending = true;
                my_Profile_Activity.startActivity(new Intent(my_Profile_Activity, Terms_Of_Use_Activity.class));
                break;
            case 0:
                ((b) target).l_2.invoke(
                        (ru.rustore.sdk.pay.internal.payment.method.domain.a.a_2) argument2
                );
                break;
            case 1:
                Feed_Posts_List_Activity.FeedAdapter feedAdapter = (Feed_Posts_List_Activity.FeedAdapter) target;
                feedAdapter.getClass();
                Feed_Posts_List_Activity.FeedItem feedItem = (Feed_Posts_List_Activity.FeedItem) argument2;
                // A review status of exactly 1 makes the click do nothing. Any other value, 0
                // included, opens comments for the item's id after passing it through
                // String.valueOf.
                if (feedItem.reviewStatus != 1) {
                    String messageId = String.valueOf(feedItem.messageId);
                    Feed_Posts_List_Activity.openComments(feedAdapter.outer, messageId);
                }
                break;
        }
    }
}
