/*
 * Click listener chosen by kind across four screens, with owner and payload cast to the types each
 * kind expects. Kind 0 sends a coupon's id to the coupon view holder's click callback. Kind 1
 * opens a feed post's group content. Kind 2 asks for confirmation before deleting a hashtag. Any
 * other kind opens a message's content. Kind 1 and the default kind choose a numeric mode from the
 * item's media type, then pass along the type, media parameters, server and flags unchanged.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.coupon;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.yandex.mobile.ads.impl.K0;

import java.util.ArrayList;

import ru.rustore.sdk.pay.internal.coupon.domain.model.CouponId;
import ru.rustore.sdk.pay.internal.presentation.model.CouponItem;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.LikeOrDeleteDialogListener;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public MultiActionClickListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.functions.Function1<CouponId, kotlin.Unit> onCouponClick = ((CouponViewHolder) this.owner).getOnClick();
                String id = ((CouponItem) this.payload).id;
                // The raw string id is wrapped in a CouponId, the type the callback accepts.
                onCouponClick.invoke(new CouponId(id));
                return;
            }
            case 1: {
                Feed_Posts_List_Activity.FeedAdapter holder = (Feed_Posts_List_Activity.FeedAdapter) this.owner;
                Feed_Posts_List_Activity.FeedItem item = (Feed_Posts_List_Activity.FeedItem) this.payload;
                int type = item.imageCount;
                // Type 7 opens with mode 6, type 8 with mode 7 and any other type with mode 8. For
                // example, type 3 gives mode 8.
                if (type == 7) {
                    String name = item.mediaServer;
                    String text = item.flags;
                    Feed_Posts_List_Activity.openGroupContent(holder.outer, item.messageId, 6, type, item.mediaParams, name, text);
                } else if (type == 8) {
                    String name = item.mediaServer;
                    String text = item.flags;
                    Feed_Posts_List_Activity.openGroupContent(holder.outer, item.messageId, 7, type, item.mediaParams, name, text);
                } else {
                    String name = item.mediaServer;
                    String text = item.flags;
                    Feed_Posts_List_Activity.openGroupContent(holder.outer, item.messageId, 8, type, item.mediaParams, name, text);
                }
                return;
            }
            case 2: {
                Group_HashTags_List_Activity.HashTagAdapter holder = (Group_HashTags_List_Activity.HashTagAdapter) this.owner;
                ArrayList hashTags = Group_HashTags_List_Activity.hashTags;
                Group_HashTags_List_Activity activity = holder.activity;
                // After the click sound, the selected hashtag id is stored on the activity. The
                // same activity is then handed to the positive button's listener.
                activity.playClick();
                activity.hashTagName = ((Group_HashTags_List_Activity.HashTagItem) this.payload).id;
                // Ask for confirmation before deleting the hashtag.
                try {
                    // The activity is checked for finishing both before building the dialog and
                    // again just before showing it, because showing a dialog on a finishing
                    // activity can fail.
                    if (!activity.isFinishing()) {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                        androidx.appcompat.app.AlertDialog.Builder titledBuilder = builder.setTitle(activity.getResources()
                                .getString(R.string.title_userguide));
                        String message = activity.getResources().getString(R.string.alert_delete_hashtag_description);
                        titledBuilder.setMessage(message);
                        titledBuilder.setPositiveButton(R.string.ok_button_text, new LikeOrDeleteDialogListener(activity, 1))
                                .setNegativeButton(R.string.cancel_button_text, new K0(1));
                        if (!activity.isFinishing()) {
                            Dialog dialog = builder.create();
                            // Not cancelable, so back presses and outside touches leave it open,
                            // and only its buttons close it.
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    }
                } catch (WindowManager.BadTokenException e) {
                    // The window is no longer valid; the dialog is skipped.
                }
                return;
            }
            default: {
                Group_Messages_List_Activity.MessageItemHolder holder = (Group_Messages_List_Activity.MessageItemHolder) this.owner;
                Group_Messages_List_Activity.MessageItem item = (Group_Messages_List_Activity.MessageItem) this.payload;
                int type = item.mediaCount;
                // Types 5 and 8 open with mode 5 and every other type with mode 6. For example,
                // type 4 gives mode 6.
                if (type != 5 && type != 8) {
                    String name = item.mediaServer;
                    String text = item.videoFlags;
                    Group_Messages_List_Activity.openContent(holder.activity, item.messageId, 6, type, item.blurFlags, name, text);
                } else {
                    String name = item.mediaServer;
                    String text = item.videoFlags;
                    Group_Messages_List_Activity.openContent(holder.activity, item.messageId, 5, type, item.blurFlags, name, text);
                }
                return;
            }
        }
    }
}
