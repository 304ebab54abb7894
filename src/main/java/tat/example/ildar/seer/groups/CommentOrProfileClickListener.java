/*
 * One click handler shared by two lists, with the path chosen by the action code. Action 0 treats
 * the adapter as a comment adapter and the data as a CommentItem, then shows an options dialog for
 * that comment. Any other action treats them as a follower adapter and a Follower, then starts a
 * profile screen. The casts must match the action, or a ClassCastException is thrown.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

public final class CommentOrProfileClickListener implements View.OnClickListener {
    /**
     * 0 selects the comment-menu path. Every other value selects the follower-profile path.
     */
    public final int action;
    public final ArrayAdapter adapter;
    public final Object data;

    public CommentOrProfileClickListener(ArrayAdapter adapter, Object data, int action) {
        this.action = action;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        final Object data = this.data;
        final ArrayAdapter adapter = this.adapter;
        switch (action) {
            case 0: {
                Group_Comments_List_Activity.CommentAdapter commentAdapter = (Group_Comments_List_Activity.CommentAdapter) adapter;

                Group_Comments_List_Activity activity = commentAdapter.activity;
                activity.playClickSound();

                Group_Comments_List_Activity.CommentItem commentItem = (Group_Comments_List_Activity.CommentItem) data;
                String commentAuthor = commentItem.avatarName;
                String currentUser = activity.getUserId();

                String[] options;
                // The report/block menu appears only when the comment's author is not the current
                // user and the activity's extraText is not the current user's id either. Otherwise
                // only the delete option is offered. For example, someone else's comment, shown
                // where extraText equals the user's id, still gets the delete menu.
                if (!commentAuthor.equals(currentUser) && !activity.extraText.equals(activity.getUserId())) {
                    long authorId = commentItem.userId;
                    String authorIdStr = String.valueOf(authorId);

                    // The block check and the dialog listener both use the numeric userId turned
                    // into a string, not avatarName.
                    String blockName = String.valueOf(authorId);
                    boolean isBlocked = activity.isBlockedUser(blockName);

                    // deleteMessageId is stored on the activity before the dialog is shown, so it
                    // already names this comment when an option is picked.
                    activity.deleteMessageId = commentItem.commentId;

                    String reportLabel = activity.getResources().getString(R.string.report_comment_text);
                    String blockLabel;
                    // The second item's label follows the current block state. The same isBlocked
                    // flag is handed to the option listener, so its action and the label agree.
                    if (isBlocked) {
                        blockLabel = activity.getResources().getString(R.string.unblock_comment_text);
                    } else {
                        blockLabel = activity.getResources().getString(R.string.block_comment_text);
                    }

                    options = new String[]{reportLabel, blockLabel};
                    androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    // Items are ordered as report at index 0 and block or unblock at index 1.
                    DialogInterface.OnClickListener listener = new tat.example.ildar.seer.cities.DialogOptionClickListener(activity, isBlocked, authorIdStr, 1);
                    dialog.setItems(options, listener);
                    dialog.setCancelable(true);
                    dialog.create().show();
                    return;
                }
                activity.deleteMessageId = commentItem.commentId;

                String deleteLabel = activity.getResources().getString(R.string.delete_text);
                options = new String[]{deleteLabel};
                androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(activity);
                // The only item, delete, sits at index 0. The comment id was stored in
                // deleteMessageId just above.
                DialogInterface.OnClickListener listener = new tat.example.ildar.seer.DialogClickHandler(activity, 2);
                dialog.setItems(options, listener);
                dialog.setCancelable(true);
                dialog.create().show();
                return;
            }
            default: {
                Group_Followers_List_Activity.FollowerAdapter followerAdapter = (Group_Followers_List_Activity.FollowerAdapter) adapter;

                Group_Followers_List_Activity activity2 = followerAdapter.activity;
                activity2.playClickSound();

                Group_Followers_List_Activity.Follower followerItem = (Group_Followers_List_Activity.Follower) data;
                String profileUserId = followerItem.userId;
                // The follower's userId is compared with the value getAltDeviceCode returns for
                // this content resolver. A match opens the user's own profile screen.
                String currentProfileId = tat.example.ildar.seer.service.DeviceInfo.getAltDeviceCode(activity2.getContentResolver());
                Intent profileIntent;
                if (profileUserId.equals(currentProfileId)) {
                    profileIntent = new Intent(activity2, My_Profile_Activity.class);

                    // Both branches forward the activity's server value as an int extra named
                    // "server". Only the other-user screen also gets the "user_id" extra.
                    int serverAddress = activity2.server;
                    profileIntent.putExtra("server", serverAddress);
                    activity2.startActivity(profileIntent);
                } else {
                    profileIntent = new Intent(activity2, Other_Profile_Activity.class);

                    int serverAddress = activity2.server;
                    profileIntent.putExtra("server", serverAddress);

                    String targetUserId = followerItem.userId;
                    profileIntent.putExtra("user_id", targetUserId);
                    activity2.startActivity(profileIntent);
                }
            }
        }
    }
}
