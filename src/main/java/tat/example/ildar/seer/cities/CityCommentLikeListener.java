/*
 * Toggles the like on one comment row of City_Comments_List_Activity. The adapter, the row's
 * CommentItem and that row's icon and counter views are captured when the listener is built. On
 * each tap, likedCommentIds decides whether the comment is unliked (gray, count down) or liked
 * (red, count up). The new state is then sent with sendCommentLike, and a background thread is
 * started for the item.
 */
package tat.example.ildar.seer.cities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import tat.example.ildar.seer.R;

public final class CityCommentLikeListener implements View.OnClickListener {
    public final City_Comments_List_Activity.CommentAdapter owner;
    public final City_Comments_List_Activity.CommentItem comment;
    public final ImageView icon;
    public final TextView likeCount;

    public CityCommentLikeListener(City_Comments_List_Activity.CommentAdapter commentAdapter, City_Comments_List_Activity.CommentItem commentItem, ImageView imageView, TextView textView) {
        this.owner = commentAdapter;
        this.comment = commentItem;
        this.icon = imageView;
        this.likeCount = textView;
    }

    @Override
    public final void onClick(View view) {
        City_Comments_List_Activity.CommentAdapter commentAdapter = this.owner;
        commentAdapter.getClass();
        ArrayList arrayList = City_Comments_List_Activity.comments;
        City_Comments_List_Activity city_Comments_List_Activity = commentAdapter.activity;
        city_Comments_List_Activity.playClickSound();
        City_Comments_List_Activity.CommentItem commentItem = this.comment;
        // commentId must parse as an int or the tap throws. A null likedCommentIds is handled as
        // "not liked".
        int targetId = Integer.parseInt(commentItem.commentId);
        ImageView imageView = this.icon;
        TextView textView = this.likeCount;
        int[] likedIds = city_Comments_List_Activity.likedCommentIds;
        if (likedIds != null) {
            for (int i : likedIds) {
                if (i == targetId) {
                    imageView.setImageResource(R.drawable.like_gray);
                    textView.setTextColor(city_Comments_List_Activity.getResources().getColor(R.color.colorLikeGray));
                    // The count is decremented only while above zero, and an empty string replaces
                    // "0". For example, a count of 1 leaves a blank counter.
                    if (commentItem.likeCount > 0) {
                        // The count lives on the CommentItem itself, not only in the TextView, so
                        // the adapter sees the changed value.
                        commentItem.likeCount--;
                        if (commentItem.likeCount == 0) {
                            textView.setText("");
                        } else {
                            textView.setText(String.valueOf(commentItem.likeCount));
                        }
                    }
                    // The static sender is given the activity explicitly, with 0 on the unlike
                    // path and 1 on the like path.
                    City_Comments_List_Activity.sendCommentLike(city_Comments_List_Activity, 0, commentItem.commentId);
                    new Thread(new CityTaskRunnable(commentAdapter, 0, commentItem)).start();
                    return;
                }
            }
        }
        // Like path, taken when the id was not found. The count goes up with no cap and is always
        // shown, even as "1".
        imageView.setImageResource(R.drawable.like_red);
        textView.setTextColor(city_Comments_List_Activity.getResources().getColor(R.color.colorLikeRed));
        commentItem.likeCount++;
        textView.setText(String.valueOf(commentItem.likeCount));
        City_Comments_List_Activity.sendCommentLike(city_Comments_List_Activity, 1, commentItem.commentId);
        new Thread(new com.google.android.exoplayer2.audio.l(commentAdapter, 2, commentItem)).start();
    }
}
