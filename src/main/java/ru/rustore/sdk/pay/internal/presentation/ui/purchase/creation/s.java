/*
 * Runs one of two click actions picked by the kind given at construction. Kind 0 passes the
 * argument, cast to a.c, to the l_2 callback of the target t. Any other kind opens a feed item's
 * group content with a third argument chosen from the item's imageCount.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import android.view.View;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class s implements View.OnClickListener {
    // Selects which of the handlers below this listener runs.
    public final int b;
    public final Object c;
    public final Object d;

    public s(Object target, int kind, Object argument) {
        this.b = kind;
        this.c = target;
        this.d = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.b) {

            case 0:
                ((t) this.c).l_2.invoke(
                        (ru.rustore.sdk.pay.internal.payment.method.domain.a.c) this.d
                );
                break;
            default:
                Feed_Posts_List_Activity.FeedAdapter feedAdapter = (Feed_Posts_List_Activity.FeedAdapter) this.c;
                feedAdapter.getClass();
                Feed_Posts_List_Activity.FeedItem feedItem = (Feed_Posts_List_Activity.FeedItem) this.d;
                int imageCount = feedItem.imageCount;
                // imageCount 3 gives 2, and 4, 5, 7 or 8 give 3. Every other value, including 0, 6
                // and negatives, gives 4. The id, count, media params, server and flags are passed
                // through unchanged.
                if (imageCount == 3) {
                    Feed_Posts_List_Activity.openGroupContent(feedAdapter.outer, feedItem.messageId, 2, imageCount, feedItem.mediaParams, feedItem.mediaServer, feedItem.flags);
                } else if (imageCount == 4 || imageCount == 5 || imageCount == 7 || imageCount == 8 ) {
                    Feed_Posts_List_Activity.openGroupContent(feedAdapter.outer, feedItem.messageId, 3, imageCount, feedItem.mediaParams, feedItem.mediaServer, feedItem.flags);
                } else {
                    Feed_Posts_List_Activity.openGroupContent(feedAdapter.outer, feedItem.messageId, 4, imageCount, feedItem.mediaParams, feedItem.mediaServer, feedItem.flags);
                }
                break;
        }
    }
}
