/*
 * Opens the options for the message shown on a comment screen, with kind choosing the screen. For
 * the city screen (kind 0), it stores messageId in pendingAction and shows either a delete-only
 * list or a report and block list. Any other kind treats owner as Group_Comments_List_Activity and
 * opens the message content using the media fields held on that activity.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class CommentMenuListener implements View.OnClickListener {
    public final int kind; public final androidx.appcompat.app.AppCompatActivity owner;
    public CommentMenuListener(androidx.appcompat.app.AppCompatActivity owner, int kind) { this.kind = kind; this.owner = owner; }

    @Override
    public final void onClick(View v) {
        androidx.appcompat.app.AppCompatActivity owner = this.owner;
        switch (kind) {
            case 0: {
                City_Comments_List_Activity a = (City_Comments_List_Activity) owner;
                a.playClickSound();
                // The author gets only delete. Everyone else gets report plus block or unblock,
                // with the label chosen by messageBlocked.
                if (a.authorId.equals(a.getUserId())) {
                    // DeleteMessageDialogListener is given only the activity, so the id it
                    // concerns travels through pendingAction. That field is set before the dialog
                    // appears.
                    a.pendingAction = a.messageId;
                    String[] items = {a.getResources().getString(R.string.delete_text)};
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(a);
                    builder.setItems(items, new DeleteMessageDialogListener(a));
                    builder.setCancelable(true);
                    builder.create().show();
                } else {
                    String messageId = a.messageId;
                    String authorId = a.authorId;
                    // pendingAction is set here too, because CommentOptionsListener reads it as
                    // the comment_id when report is chosen.
                    a.pendingAction = messageId;
                    String reportText = a.getResources().getString(R.string.report_message_text);
                    String blockText = a.messageBlocked ? a.getResources().getString(R.string.unblock_message_text)
                            : a.getResources().getString(R.string.block_message_text);
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(a);
                    // Item 0 is report and item 1 is block or unblock. The listener receives the
                    // authorId captured now, not the value at click time.
                    builder.setItems(new String[]{reportText, blockText}, new ReportOrBlockDialogListener(a, authorId));
                    builder.setCancelable(true);
                    builder.create().show();
                }
                return;
            }
            default: {
                Group_Comments_List_Activity g = (Group_Comments_List_Activity) owner;
                g.openContent(g.messageId, 3, g.imageCount, g.blurStatus, g.videoBaseUrl, g.videoStatus);
                return;
            }
        }
    }
}
