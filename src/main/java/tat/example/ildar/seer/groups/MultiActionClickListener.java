package tat.example.ildar.seer.groups;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.Other_Profile_Activity;
import tat.example.ildar.seer.profile.ReportBlockClickListener;

/**
 * mode decides which type target must have: 0 Group_Comments_List_Activity, 1
 * Group_Messages_List_Activity.GroupHeaderAdapter, anything else Other_Profile_Activity. A target
 * of the wrong type throws ClassCastException.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int mode;

    // ssilka na roditelskii obekt
    public final Object target;

    public MultiActionClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
            // GROUP COMMENTS LIST ACTIVITY----------------------------------------------------------------------------------
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity) target;
                // dlia 5 i 8 otkrivaem s tipom 5, inache s tipom 6
                if (commentsActivity.imageCount == 5 || commentsActivity.imageCount == 8) {
                    commentsActivity.openContent(commentsActivity.messageId, 5, commentsActivity.imageCount, commentsActivity.blurStatus, commentsActivity.videoBaseUrl, commentsActivity.videoStatus);
                } else {
                    commentsActivity.openContent(commentsActivity.messageId, 6, commentsActivity.imageCount, commentsActivity.blurStatus, commentsActivity.videoBaseUrl, commentsActivity.videoStatus);
                }
                break;
            case 1:
            // GROUP MESSAGES ACTIVITY----------------------------------------------------------------
                Group_Messages_List_Activity.GroupHeaderAdapter handler = (Group_Messages_List_Activity.GroupHeaderAdapter) target;
                // The click sound plays before the followers screen starts.
                handler.activity.playClickSound();
                // sozdaem peremennuiu intenta
                Intent intent3 = new Intent(handler.activity, Group_Followers_List_Activity.class);
                // otpravliaem v intent imia servera
                intent3.putExtra("server", handler.activity.serverType);
                intent3.putExtra("groupid", handler.activity.groupId);
                // start activity
                handler.activity.startActivity(intent3);
                break;
            default:
            // OTHER PROFILE ACTIVITY----------------------------------------------------------------------------------
                Other_Profile_Activity profileActivity = (Other_Profile_Activity) target;
                // zvuk klikiv
                profileActivity.playClickSound();
                // Set before the dialog is built, so it holds this user's id whenever an item is
                // picked.
                profileActivity.androidId = profileActivity.userId;
                // izvlekaem iz resursov tekst punkta zhaloby
                String reportText = profileActivity.getResources().getString(R.string.report_user_text);
                String blockText = "";
                // blocked true offers the unblock text, and false offers the block text.
                if (profileActivity.blocked) {
                    // zadaem tekst pri statuse 1 (uze zablokirovan)
                    blockText = profileActivity.getResources().getString(R.string.unblock_user_text);
                } else {
                    // zadaem tekst pri statuse 0 (ne zablokirovan)
                    blockText = profileActivity.getResources().getString(R.string.block_user_text);
                }
                // sozdaem peremennoi dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(profileActivity);
                // Item 0 is report and item 1 is block or unblock. The listener receives the
                // index, so this array order fixes what each item does.
                builder.setItems(new String[] {reportText, blockText}, new ReportBlockClickListener(profileActivity));
                // Back or an outside tap closes the menu without any choice being made.
                builder.setCancelable(true);
                builder.create().show();
                break;
        }
    }
}
