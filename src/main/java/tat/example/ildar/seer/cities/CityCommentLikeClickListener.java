/*
 * Handles a tap on one of two comment screens, chosen by the integer kind. Kind 0 toggles the like
 * on the message shown in a City_Comments_List_Activity. Any other value hands a result back from
 * a Group_Comments_List_Activity. The host is stored as a plain AppCompatActivity and cast inside
 * each case, so the kind given to the constructor must match the activity passed with it, or the
 * cast throws. In the like toggle, whether the message id is in likedMessageIds decides the
 * direction. Both directions update the button and counter, call sendMessageLike and start a
 * background thread.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import com.yandex.mobile.ads.impl.H0;

import java.util.ArrayList;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.CommentUpdateResultRunnable;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CityCommentLikeClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public CityCommentLikeClickListener(androidx.appcompat.app.AppCompatActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.app.AppCompatActivity host = this.activity;
        switch (this.kind) {
            case 0:
                ArrayList arrayList = City_Comments_List_Activity.comments;
                City_Comments_List_Activity city_Comments_List_Activity = (City_Comments_List_Activity) host;
                city_Comments_List_Activity.playClickSound();
                // Integer.parseInt throws NumberFormatException if messageId is not a decimal
                // number. A null likedMessageIds array is handled as "not liked yet" and falls
                // through to the like path.
                int targetId = Integer.parseInt(city_Comments_List_Activity.messageId);
                int[] likedIds = city_Comments_List_Activity.likedMessageIds;
                if (likedIds != null) {
                    for (int i : likedIds) {
                        if (i == targetId) {
                            city_Comments_List_Activity.likeButton.setImageResource(R.drawable.like_gray);
                            city_Comments_List_Activity.likeCountView.setTextColor(city_Comments_List_Activity.getResources().getColor(R.color.colorLikeGray));
                            // The count is only decremented while positive, so it never goes below
                            // zero. At zero the text is cleared instead of showing "0". For
                            // example, 1 becomes 0 and the text is emptied, while 3 becomes 2 and
                            // shows "2".
                            if (city_Comments_List_Activity.likeCount > 0) {
                                city_Comments_List_Activity.likeCount--;
                                if (city_Comments_List_Activity.likeCount == 0) {
                                    city_Comments_List_Activity.likeCountView.setText("");
                                } else {
                                    city_Comments_List_Activity.likeCountView.setText(String.valueOf(city_Comments_List_Activity.likeCount));
                                }
                            }
                            // Passes 0 on this unlike path and 1 on the like path below. The early
                            // return keeps the like path from also running.
                            city_Comments_List_Activity.sendMessageLike(0, city_Comments_List_Activity.messageId);
                            new Thread(new H0(3, city_Comments_List_Activity)).start();
                            return;
                        }
                    }
                }
                // Reached when likedMessageIds is null or does not contain the id, so the message
                // is liked here. The count has no upper check.
                city_Comments_List_Activity.likeButton.setImageResource(R.drawable.like_red);
                city_Comments_List_Activity.likeCountView.setTextColor(city_Comments_List_Activity.getResources().getColor(R.color.colorLikeRed));
                city_Comments_List_Activity.likeCount++;
                city_Comments_List_Activity.likeCountView.setText(String.valueOf(city_Comments_List_Activity.likeCount));
                city_Comments_List_Activity.sendMessageLike(1, city_Comments_List_Activity.messageId);
                new Thread(new CommentsPrefsRunnable(0, city_Comments_List_Activity)).start();
                return;
            default:
                ArrayList arrayList2 = Group_Comments_List_Activity.commentCache;
                Group_Comments_List_Activity group_Comments_List_Activity = (Group_Comments_List_Activity) host;
                group_Comments_List_Activity.playClickSound();
                // openedFromContent picks the boolean given to CommentUpdateResultRunnable. Either
                // way the work is posted with runOnUiThread, not run inline.
                if (group_Comments_List_Activity.openedFromContent) {
                    group_Comments_List_Activity.runOnUiThread(new CommentUpdateResultRunnable(group_Comments_List_Activity, true));
                    return;
                } else {
                    group_Comments_List_Activity.runOnUiThread(new CommentUpdateResultRunnable(group_Comments_List_Activity, false));
                    return;
                }
        }
    }
}
