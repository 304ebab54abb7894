/*
 * Opens something from a list row, with the kind selecting the row type. Kind 0 expects a
 * CommentAdapter owner and a CommentItem item, and opens the profile named by the comment's
 * avatarName after a click sound. Every other kind expects a MessageItemHolder and a MessageItem,
 * and passes the message's id and media fields to Group_Messages_List_Activity.openContent.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class CommentActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public CommentActionClickListener(Object owner, int i, Object item) {
        this.kind = i;
        this.owner = owner;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object item = this.item;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                // The owner and item are untyped, so a kind that does not match the objects given
                // to the constructor fails with ClassCastException here.
                City_Comments_List_Activity.CommentAdapter commentAdapter = (City_Comments_List_Activity.CommentAdapter) owner;
                commentAdapter.getClass();
                ArrayList arrayList = City_Comments_List_Activity.comments;
                City_Comments_List_Activity city_Comments_List_Activity = commentAdapter.activity;
                city_Comments_List_Activity.playClickSound();
                city_Comments_List_Activity.openProfile(((City_Comments_List_Activity.CommentItem) item).avatarName);
                return;
            default:
                Group_Messages_List_Activity.MessageItemHolder groupMessageViewHolder = (Group_Messages_List_Activity.MessageItemHolder) owner;
                groupMessageViewHolder.getClass();
                Group_Messages_List_Activity.MessageItem messageItem = (Group_Messages_List_Activity.MessageItem) item;
                // The third argument is fixed at 2 here, whatever the media count.
                // CommentMessageClickListener makes the same call with 3.
                Group_Messages_List_Activity.openContent(groupMessageViewHolder.activity, messageItem.messageId, 2, messageItem.mediaCount, messageItem.blurFlags, messageItem.mediaServer, messageItem.videoFlags);
                return;
        }
    }
}
