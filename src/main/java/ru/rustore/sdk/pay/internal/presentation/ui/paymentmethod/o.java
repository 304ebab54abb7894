/*
 * Click listener with a target, a payload and five kind-selected actions. It can pass the payload
 * to the target's l_2, or dismiss an alert and open the terms screen from either the main or the
 * comments screen. It can also open feed media by image count, or toggle sound on a content-viewer
 * page. The payload is the alert, feed item or page view holder its branch acts on, and the target
 * is the activity or adapter that owns it.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.b0;

import java.util.ArrayList;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Open_Content_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class o implements View.OnClickListener {
    public final int b;
    public final Object c;
    /**
     * Payload each branch casts to what it acts on: a domain object, an AlertDialog, a feed item
     * or a page view holder.
     */
    public final Object d;

    public o(Object target, int kind, Object payload) {
        this.b = kind;
        this.c = target;
        this.d = payload;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.b) {
            case 0: {
                ((p) this.c).l_2.invoke((ru.rustore.sdk.pay.internal.payment.method.domain.a.d) this.d);
                return;
            }
            case 1: {
                Main_Activity activity = (Main_Activity) this.c;
                AlertDialog alert = (AlertDialog) this.d;
                int i = Main_Activity.DEFAULT_STATE;
                activity.getClass();
                // The alert is dismissed first, and termsOpened is set to true before
                // startActivity opens the terms screen.
                alert.dismiss();
                activity.termsOpened = true;
                activity.startActivity(new Intent(activity, Terms_Of_Use_Activity.class));
                return;
            }
            case 2: {
                Feed_Posts_List_Activity.FeedAdapter feedAdapter = (Feed_Posts_List_Activity.FeedAdapter) this.c;
                Feed_Posts_List_Activity.FeedItem feedItem = (Feed_Posts_List_Activity.FeedItem) this.d;
                feedAdapter.getClass();
                int imageCount = feedItem.imageCount;
                // Same mapping as kind 2 in f: count 8 passes 7 as the third openGroupContent
                // argument, and any other count, such as 3, passes 8.
                if (imageCount == 8) {
                    String mediaServer = feedItem.mediaServer;
                    String flags = feedItem.flags;
                    Feed_Posts_List_Activity.openGroupContent(feedAdapter.outerActivity, feedItem.messageId, 7, imageCount, feedItem.mediaParams, mediaServer, flags);
                    return;
                } else {
                    String mediaServer2 = feedItem.mediaServer;
                    String flags2 = feedItem.flags;
                    Feed_Posts_List_Activity.openGroupContent(feedAdapter.outerActivity, feedItem.messageId, 8, imageCount, feedItem.mediaParams, mediaServer2, flags2);
                    return;
                }
            }
            case 3: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.c;
                AlertDialog alert = (AlertDialog) this.d;
                ArrayList commentCache = Group_Comments_List_Activity.commentCache;
                activity.getClass();
                alert.dismiss();
                // The flag set before opening the terms screen here is refresh, where the
                // main-screen branch sets termsOpened.
                activity.refresh = true;
                activity.startActivity(new Intent(activity, Terms_Of_Use_Activity.class));
                return;
            }
            default: {
                Group_Open_Content_Activity.ImagePagerAdapter.PageViewHolder holder = (Group_Open_Content_Activity.ImagePagerAdapter.PageViewHolder) this.d;
                Group_Open_Content_Activity activity = ((Group_Open_Content_Activity.ImagePagerAdapter) this.c).outerActivity;
                // volumeOn flips and the button icon follows it. The player call is skipped while
                // the player is null, so the flag and icon still change without a player.
                if (activity.volumeOn) {
                    activity.volumeOn = false;
                    holder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_off_24);
                    b0 exoPlayer = activity.player;
                    if (exoPlayer != null) {
                        exoPlayer.e(0.0f);
                        return;
                    }
                    return;
                }
                holder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_up_24);
                activity.volumeOn = true;
                b0 exoPlayer2 = activity.player;
                if (exoPlayer2 != null) {
                    exoPlayer2.e(1.0f);
                    return;
                }
                return;
            }
        }
    }
}
