/*
 * Toggles the like on one comment row. A click looks up the comment's id in the activity's
 * likedCommentIds array and updates the row's icon, text colour and count right away. It then
 * records the new state through toggleCommentLike and starts a background thread. That thread runs
 * a U1 task on the unlike path or a V1 task on the like path, with the adapter and the item.
 */
package tat.example.ildar.seer.groups;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.mobile.ads.impl.U1;
import com.yandex.mobile.ads.impl.V1;

import tat.example.ildar.seer.R;

public final class CommentLikeClickListener implements View.OnClickListener {
    public final Group_Comments_List_Activity.CommentAdapter owner;
    public final Group_Comments_List_Activity.CommentItem item;
    public final ImageView likeIcon;
    public final TextView likeCount;

    public CommentLikeClickListener(Group_Comments_List_Activity.CommentAdapter adapter,
                                    Group_Comments_List_Activity.CommentItem item,
                                    ImageView likeIcon,
                                    TextView likeCount) {
        this.owner = adapter;
        this.item = item;
        this.likeIcon = likeIcon;
        this.likeCount = likeCount;
    }

    @Override
    public final void onClick(View v) {
        Group_Comments_List_Activity activity = owner.activity;
        activity.playClickSound();

        Group_Comments_List_Activity.CommentItem commentItem = item;
        // commentId must be a decimal string. A non-numeric id throws NumberFormatException here,
        // before any view changes.
        int targetId = Integer.parseInt(commentItem.commentId);
        boolean alreadyLiked = false;

        // A null array means no comment counts as liked, so the click takes the like path. The
        // scan stops at the first match, so duplicate ids make no difference.
        int[] likedIds = activity.likedCommentIds;
        if (likedIds != null) {
            for (int id : likedIds) {
                if (id == targetId) {
                    alreadyLiked = true;
                    break;
                }
            }
        }

        ImageView icon = likeIcon;
        TextView count = likeCount;
        String itemId = commentItem.commentId;

        if (alreadyLiked) {
            // Remove the like
            icon.setImageResource(R.drawable.like_gray);
            count.setTextColor(activity.getResources().getColor(R.color.colorLikeGray));

            // The count never goes below zero, and with likes already at 0 the text is left as it
            // is. Going from 1 to 0 clears the text instead of showing "0".
            int newLikes = commentItem.likes;
            if (newLikes > 0) {
                --newLikes;
                commentItem.likes = newLikes;
                if (newLikes == 0) {
                    count.setText("");
                } else {
                    count.setText(String.valueOf(newLikes));
                }
            }

            // toggleCommentLike gets 0 on this path and 1 on the like path. The row's views are
            // already changed before the background thread starts.
            Group_Comments_List_Activity.toggleCommentLike(0, itemId, activity);
            Runnable dislikeTask = new U1(owner, 1, commentItem);
            new Thread(dislikeTask).start();

        } else {
            // Add a like
            icon.setImageResource(R.drawable.like_red);
            count.setTextColor(activity.getResources().getColor(R.color.colorLikeRed));

            // The count has no upper bound. For example, 4 likes become 5 and "5" is shown.
            int newCount = commentItem.likes + 1;
            commentItem.likes = newCount;
            count.setText(String.valueOf(newCount));

            Group_Comments_List_Activity.toggleCommentLike(1, itemId, activity);
            Runnable likeTask = new V1(owner, 1, commentItem);
            new Thread(likeTask).start();
        }
    }
}
