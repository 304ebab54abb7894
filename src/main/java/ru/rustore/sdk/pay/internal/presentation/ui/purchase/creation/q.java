/*
 * Runs one of two click actions picked by the kind given at construction. Kind 0 passes the
 * argument, cast to a.b, to the l_2 callback of the target r. Any other kind opens a feed item's
 * group content with a fixed third argument of 3.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class q implements View.OnClickListener {
    // Selects which of the handlers below this listener runs.
    public final int b;
    public final Object c;
    public final Object d;

    public q(Object target, int kind, Object argument) {
        this.b = kind;
        this.c = target;
        this.d = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.b) {

            case 0:
                ((r) this.c).l_2.invoke(
                        (ru.rustore.sdk.pay.internal.payment.method.domain.a.b) this.d
                );
                break;
            default:
                Feed_Posts_List_Activity.FeedAdapter feedAdapter = (Feed_Posts_List_Activity.FeedAdapter) this.c;
                feedAdapter.getClass();
                Feed_Posts_List_Activity.FeedItem feedItem = (Feed_Posts_List_Activity.FeedItem) this.d;
                String messageId = feedItem.messageId;
                String mediaServer = feedItem.mediaServer;
                String picCount = feedItem.flags;
                int imageCount = feedItem.imageCount;
                String mediaParams = feedItem.mediaParams;
                // The item's fields are passed straight through, with flags going in as the
                // picCount argument. Here the third argument stays 3 whatever imageCount is, while
                // s and u choose it from imageCount.
                Feed_Posts_List_Activity.openGroupContent(feedAdapter.outer, messageId, 3, imageCount, mediaParams, mediaServer, picCount);
                break;
        }
    }
}
