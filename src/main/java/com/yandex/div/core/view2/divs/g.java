/*
 * Handles clicks for three screens, picking one by kind. Target and argument are untyped, so each
 * kind must be built with the matching pair of objects, or the casts throw ClassCastException.
 * Kind 1 and kind 2 have their own branches, and every other kind takes the message-content
 * branch.
 */
package com.yandex.div.core.view2.divs;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.HashTagRenameListener;

/**
 * Kind 1, in the feed: "read more" on a shortened post opens the post with its comments, where the
 * whole text shows. Kind 2, in the hashtag list: a dialog asks for the hashtag's new name,
 * prefilled with the current one. Kind 3, on a group message with pictures: the fifth picture
 * opens in the content viewer.
 */
public final class g implements View.OnClickListener {
    /**
     * Holds FeedAdapter for kind 1, HashTagAdapter for kind 2 and MessageItemHolder for any other
     * kind.
     */
    public final Object target;
    public final int kind;
    /**
     * Holds the clicked row's data: a FeedItem, a HashTagItem or a MessageItem, in step with
     * target.
     */
    public final Object argument;

    public g(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // The adapter's activity is used here, not the context of the clicked view.
                Feed_Posts_List_Activity activity = ((Feed_Posts_List_Activity.FeedAdapter) target).activity;
                activity.openComments(((Feed_Posts_List_Activity.FeedItem) argument).messageId);
                return;
            }
            case 2: {
                Group_HashTags_List_Activity activity = ((Group_HashTags_List_Activity.HashTagAdapter) target).activity;
                Group_HashTags_List_Activity.HashTagItem item = (Group_HashTags_List_Activity.HashTagItem) argument;
                activity.playClick();
                // The item's id is kept on the activity as hashTagName, so the dialog's confirm
                // step knows which hashtag the new name belongs to.
                activity.hashTagName = item.id;
                View dialogView = View.inflate(activity, R.layout.dialog_set_name, null);
                // The field is kept on the activity, the only object handed to
                // HashTagRenameListener. Each click replaces the reference left by the previous
                // dialog.
                activity.editText = (EditText) dialogView.findViewById(R.id.editName);
                activity.editText.setText(item.name);
                // Cancel has a null listener, so it only dismisses the dialog and leaves the
                // hashtag unchanged.
                new AlertDialog.Builder(activity)
                        .setView(dialogView)
                        .setTitle(activity.getResources().getString(R.string.title_userguide))
                        .setMessage(activity.getResources().getString(R.string.alert_set_name_hashtag_description))
                        .setPositiveButton(R.string.ok_button_text, new HashTagRenameListener(activity))
                        .setNegativeButton(R.string.cancel_button_text, null)
                        .create()
                        .show();
                return;
            }
            default: {
                // Any kind other than 1 or 2 lands here, not only kind 3.
                Group_Messages_List_Activity.MessageItemHolder holder = (Group_Messages_List_Activity.MessageItemHolder) target;
                Group_Messages_List_Activity.MessageItem item = (Group_Messages_List_Activity.MessageItem) argument;
                // A static helper that opens the viewer on the holder's activity. The item's media
                // count, flags and server are passed through unchanged.
                Group_Messages_List_Activity.openContent(holder.activity, item.messageId, 5, item.mediaCount, item.blurFlags, item.mediaServer, item.videoFlags);
                return;
            }
        }
    }
}
