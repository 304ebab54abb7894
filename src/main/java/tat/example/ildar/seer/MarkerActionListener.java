/*
 * Handles clicks for three actions chosen by the action value: 0 and 1 act on a Main_Activity and
 * any other value on a Group_Comments_List_Activity, so host must be of the matching type or the
 * cast throws ClassCastException. Action 0 shows a dialog with the current marker's id and two
 * position values, action 1 processes pendingMarkerA, and the default toggles a like on the open
 * comment. The like toggle updates the icon, colour and count on screen, calls likeMessage and
 * starts a background thread for the follow-up work.
 */
package tat.example.ildar.seer;

import android.view.View;
import android.widget.TextView;

import com.yandex.mobile.ads.impl.J1;
import com.yandex.mobile.ads.impl.Z2;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class MarkerActionListener implements View.OnClickListener {
    public final int action;
    public final androidx.fragment.app.FragmentActivity host;

    public MarkerActionListener(androidx.fragment.app.FragmentActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.FragmentActivity target = this.host;
        switch (this.action) {
            case 0:
                int requestCode = Main_Activity.requestCode;
                Main_Activity activity = (Main_Activity) target;
                activity.hideSheets();
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                View infoView = View.inflate(activity, R.layout.dialog_marker_info, null);
                TextView markerInfoPosId = (TextView) infoView.findViewById(R.id.markerInfoPosId);
                TextView markerInfoLatLon = (TextView) infoView.findViewById(R.id.markerInfoLatLon);
                // The first line is built from markerId, and the second joins currentMarker.b_4
                // and c with a single space.
                String positionId = "Id: " + activity.markerId;
                markerInfoPosId.setText(positionId);
                String latLon = activity.currentMarker.b_4 + " " + activity.currentMarker.c;
                markerInfoLatLon.setText(latLon);
                builder.setView(infoView);
                builder.setPositiveButton(R.string.marker_del_speed_negative, new MainSpeedDialogListener(activity));
                builder.create().show();
                return;
            case 1:
                int requestCode2 = Main_Activity.requestCode;
                Main_Activity activity2 = (Main_Activity) target;
                activity2.hideSheets();
                // Action 1 processes pendingMarkerA, while MarkerShareListener uses pendingMarkerB
                // for its own default action.
                activity2.processMarker(activity2.pendingMarkerA);
                return;
            default:
                ArrayList arrayList = Group_Comments_List_Activity.commentCache;
                Group_Comments_List_Activity activity3 = (Group_Comments_List_Activity) target;
                activity3.playClickSound();
                activity3.openedFromContent = true;
                // messageId must hold a decimal integer; otherwise parseInt throws
                // NumberFormatException after the click sound and openedFromContent are already
                // set, and before any like state changes.
                int parseInt = Integer.parseInt(activity3.messageId);
                int[] likedMessageIds = activity3.likedMessageIds;
                // A message counts as liked when its id appears in likedMessageIds; a null array
                // counts as not liked, so the click goes to the like branch.
                if (likedMessageIds != null) {
                    for (int msgid : likedMessageIds) {
                        if (msgid == parseInt) {
                            activity3.likeButton.setImageResource(R.drawable.like_gray);
                            activity3.likeCountView.setTextColor(activity3.getResources().getColor(R.color.colorLikeGray));
                            // The count is lowered only while positive, so it never goes below
                            // zero, and reaching zero shows empty text instead of "0". For
                            // example, a count of 3 shows "2", and a count of 1 shows nothing.
                            if (activity3.likeCount > 0) {
                                activity3.likeCount--;
                                if (activity3.likeCount == 0) {
                                    activity3.likeCountView.setText("");
                                } else {
                                    TextView textView = activity3.likeCountView;
                                    String status = String.valueOf(activity3.likeCount);
                                    textView.setText(status);
                                }
                            }
                            // The unlike is sent with value 0, and the method returns at the first
                            // matching id so the like branch below is not reached.
                            activity3.likeMessage(0, activity3.messageId);
                            new Thread(new Z2(4, activity3)).start();
                            return;
                        }
                    }
                }
                // Reached when the id was not found: the count rises by one, so 0 becomes "1", and
                // the like is sent with value 1.
                activity3.likeButton.setImageResource(R.drawable.like_red);
                activity3.likeCountView.setTextColor(activity3.getResources().getColor(R.color.colorLikeRed));
                activity3.likeCount = activity3.likeCount + 1;
                TextView textView2 = activity3.likeCountView;
                String str = String.valueOf(activity3.likeCount);
                textView2.setText(str);
                activity3.likeMessage(1, activity3.messageId);
                new Thread(new J1(5, activity3)).start();
                break;
        }
    }
}
