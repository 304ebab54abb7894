/*
 * Click listener with a target and a payload. Kind 0 hands the payload to the l_2 field of a
 * target cast to n. Any other kind opens the feed item's comments through the adapter's outer
 * activity, using the message id as text.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class m implements View.OnClickListener {
    public final int b;
    public final Object c;
    public final Object d;

    /**
     * The argument order is target, kind, payload, unlike the two-argument listeners in this
     * package that take kind first.
     */
    public m(Object target, int kind, Object payload) {
        this.b = kind;
        this.c = target;
        this.d = payload;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.b) {
            case 0: {
                ((n) this.c).l_2.invoke((ru.rustore.sdk.pay.internal.payment.method.domain.a.c) this.d);
                return;
            }
            default: {
                Feed_Posts_List_Activity.FeedAdapter feedAdapter = (Feed_Posts_List_Activity.FeedAdapter) this.c;
                Feed_Posts_List_Activity.FeedItem feedItem = (Feed_Posts_List_Activity.FeedItem) this.d;
                feedAdapter.getClass();
                Feed_Posts_List_Activity.openComments(feedAdapter.outerActivity, String.valueOf(feedItem.messageId));
                return;
            }
        }
    }
}
