/*
 * Toggles a like on a city message row. It first checks whether the message id is in the
 * activity's likedMessageIds. It then changes the icon, colour and counter at once, records the
 * new state through setMessageLiked, and starts a background thread for the change. The visible
 * count is kept in the Message object's likeCount.
 */
package tat.example.ildar.seer.cities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.mobile.ads.impl.O5;

import tat.example.ildar.seer.R;

public final class LikeClickListener implements View.OnClickListener {
    public final City_Messages_List_Activity.MessageAdapter adapter;
    public final City_Messages_List_Activity.Message message;
    public final ImageView imageView;
    public final TextView textView;

    public LikeClickListener(City_Messages_List_Activity.MessageAdapter adapter, City_Messages_List_Activity.Message message, ImageView imageView, TextView textView) {
        this.adapter = adapter;
        this.message = message;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.playClickSound();
        City_Messages_List_Activity.Message messageItemNew = this.message;
        // messageId must parse as an int, or this throws NumberFormatException before anything
        // changes.
        int message_id = Integer.parseInt(messageItemNew.messageId);
        // i2 is a found flag. A null likedMessageIds list counts as "not liked", so the click is
        // treated as a like.
        int i2 = 0;
        if (this.adapter.activity.likedMessageIds != null) {
            for (int match : this.adapter.activity.likedMessageIds) {
                if (match == message_id) {
                    i2 = 1;
                    break;
                }
            }
        }
        if (i2 != 0) {
            this.imageView.setImageResource(R.drawable.like_gray);
            this.textView.setTextColor(this.adapter.activity.getResources().getColor(R.color.colorLikeGray));
            // The count only drops while it is positive, so it never goes below zero. Going from 1
            // to 0 blanks the label instead of showing "0".
            if (messageItemNew.likeCount > 0) {
                int currentLikeCount = messageItemNew.likeCount;
                messageItemNew.likeCount = currentLikeCount - 1;
                if (messageItemNew.likeCount == 0) {
                    this.textView.setText("");
                } else {
                    this.textView.setText(String.valueOf(messageItemNew.likeCount));
                }
            }
            // 0 records the message as no longer liked, and MessageUnlikeRunnable then runs on its
            // own thread.
            City_Messages_List_Activity.setMessageLiked(this.adapter.activity, 0, messageItemNew.messageId);
            new Thread(new MessageUnlikeRunnable(this.adapter, messageItemNew)).start();

        } else {
            this.imageView.setImageResource(R.drawable.like_red);
            this.textView.setTextColor(this.adapter.activity.getResources().getColor(R.color.colorLikeRed));
            // A like adds one with no upper check, so 0 becomes 1 and the label shows "1".
            messageItemNew.likeCount++;
            this.textView.setText(String.valueOf(messageItemNew.likeCount));
            // 1 records the message as liked before the background thread starts.
            City_Messages_List_Activity.setMessageLiked(this.adapter.activity, 1, messageItemNew.messageId);
            new Thread(new O5(this.adapter, 2, messageItemNew)).start();
        }
    }
}
