/*
 * Handles a tap on one of three row types, chosen by the kind. Kind 0 opens an options dialog for
 * a city comment. Kind 1 opens the map for a hashtag. Any other kind opens a group message's
 * content, with a mode derived from its media count. The owner and item are untyped and cast per
 * case, so the kind must match the objects given to the constructor.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.MarkerOrCommentDeleteDialogListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class CommentOptionsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public CommentOptionsClickListener(Object owner, int i, Object item) {
        this.kind = i;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Object item = this.item;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                City_Comments_List_Activity.CommentAdapter commentAdapter = (City_Comments_List_Activity.CommentAdapter) owner;
                commentAdapter.getClass();
                ArrayList arrayList = City_Comments_List_Activity.comments;
                City_Comments_List_Activity city_Comments_List_Activity = commentAdapter.activity;
                city_Comments_List_Activity.playClickSound();
                City_Comments_List_Activity.CommentItem commentItem = (City_Comments_List_Activity.CommentItem) item;
                String userId = commentItem.avatarName;
                // A comment is treated as the viewer's own when its avatarName equals getUserId().
                // Only then is a single delete option offered. A null avatarName throws here.
                if (userId.equals(city_Comments_List_Activity.getUserId())) {
                    // The comment id is stored on the activity before either dialog opens. The
                    // delete listener is given only the activity and mode 1, so this field is how
                    // the chosen comment reaches it.
                    city_Comments_List_Activity.pendingAction = commentItem.commentId;
                    String[] options = {city_Comments_List_Activity.getResources().getString(R.string.delete_text)};
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(city_Comments_List_Activity);
                    builder.setItems(options, new MarkerOrCommentDeleteDialogListener(city_Comments_List_Activity, 1));
                    builder.setCancelable(true);
                    builder.create().show();
                    return;
                }
                long authorId = commentItem.authorId;
                String authorIdText = String.valueOf(authorId);
                // The author's current block state picks the second label, "unblock" or "block".
                // The same flag is handed to CommentOptionsListener with the author id as text.
                boolean isBlocked = city_Comments_List_Activity.isUserBlocked(String.valueOf(authorId));
                city_Comments_List_Activity.pendingAction = commentItem.commentId;
                String reportText = city_Comments_List_Activity.getResources().getString(R.string.report_comment_text);
                String blockText = isBlocked ? city_Comments_List_Activity.getResources().getString(R.string.unblock_comment_text) : city_Comments_List_Activity.getResources().getString(R.string.block_comment_text);
                androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(city_Comments_List_Activity);
                // The item order is fixed: index 0 is report and index 1 is block or unblock.
                builder2.setItems(new String[]{reportText, blockText}, new CommentOptionsListener(city_Comments_List_Activity, isBlocked, authorIdText));
                builder2.setCancelable(true);
                builder2.create().show();
                return;
            case 1:
                Group_HashTags_List_Activity.HashTagAdapter hashTagAdapter = (Group_HashTags_List_Activity.HashTagAdapter) owner;
                hashTagAdapter.getClass();
                ArrayList arrayList2 = Group_HashTags_List_Activity.hashTags;
                Group_HashTags_List_Activity group_HashTags_List_Activity = hashTagAdapter.activity;
                group_HashTags_List_Activity.playClick();
                Group_HashTags_List_Activity.HashTagItem hashTagItem = (Group_HashTags_List_Activity.HashTagItem) item;
                int control = group_HashTags_List_Activity.control;
                String tagId = hashTagItem.id;
                // control 0 always opens at the tag's own coordinates with flags "0","0".
                // Otherwise a tag whose lat string is exactly "0" opens at the activity's lat and
                // lon with "1","1", and any other tag uses its own coordinates with "0","1". The
                // test compares strings, so "0.0" counts as a real coordinate.
                if (control == 0) {
                    Group_HashTags_List_Activity.openMap(group_HashTags_List_Activity, tagId, hashTagItem.lat, hashTagItem.lon, "0", "0");
                    return;
                } else if (hashTagItem.lat.equals("0")) {
                    Group_HashTags_List_Activity.openMap(group_HashTags_List_Activity, tagId, group_HashTags_List_Activity.lat, group_HashTags_List_Activity.lon, "1", "1");
                    return;
                } else {
                    Group_HashTags_List_Activity.openMap(hashTagAdapter.activity, tagId, hashTagItem.lat, hashTagItem.lon, "0", "1");
                    return;
                }
            default:
                Group_Messages_List_Activity.MessageItemHolder groupMessageViewHolder = (Group_Messages_List_Activity.MessageItemHolder) owner;
                groupMessageViewHolder.getClass();
                Group_Messages_List_Activity.MessageItem messageItem = (Group_Messages_List_Activity.MessageItem) item;
                int imageCount = messageItem.mediaCount;
                // The third openContent argument comes from mediaCount. For example, 3 maps to 2,
                // and 4, 5, 7 or 8 map to 3. Every other count, including 0, 1, 2 and 6, maps to
                // 4.
                if (imageCount == 3) {
                    Group_Messages_List_Activity.openContent(groupMessageViewHolder.activity, messageItem.messageId, 2, imageCount, messageItem.blurFlags, messageItem.mediaServer, messageItem.videoFlags);
                    return;
                } else if (imageCount == 4 || imageCount == 5 || imageCount == 7 || imageCount == 8) {
                    Group_Messages_List_Activity.openContent(groupMessageViewHolder.activity, messageItem.messageId, 3, imageCount, messageItem.blurFlags, messageItem.mediaServer, messageItem.videoFlags);
                    return;
                } else {
                    Group_Messages_List_Activity.openContent(groupMessageViewHolder.activity, messageItem.messageId, 4, imageCount, messageItem.blurFlags, messageItem.mediaServer, messageItem.videoFlags);
                    return;
                }
        }
    }
}
