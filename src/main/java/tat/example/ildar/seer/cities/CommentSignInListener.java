/*
 * Click handler for two comment screens, chosen by kind. For the city screen (kind 0), it gates
 * commenting. A signed-in user whose termsofuse preference is 1 gets the comment dialog, and any
 * other signed-in user gets the terms dialog. Without a sign-in account, the user gets an alert
 * whose OK button is handled by OpenProfileDialogListener. For the group screen, it plays the
 * click sound and builds a message options dialog chosen by whether the current user is the
 * author, matches extraText, or is anyone else. Each group branch stores messageId in
 * deleteMessageId before the dialog is shown.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.BanUserDialogListener;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.ReplyDialogListener;
import tat.example.ildar.seer.groups.ReportMessageDialogListener;

public final class CommentSignInListener implements View.OnClickListener {
    public final int kind; public final androidx.appcompat.app.AppCompatActivity owner;
    public CommentSignInListener(androidx.appcompat.app.AppCompatActivity owner, int kind) { this.kind = kind; this.owner = owner; }

    @Override
    public final void onClick(View v) {
        androidx.appcompat.app.AppCompatActivity owner = this.owner;
        switch (kind) {
            case 0: {
                City_Comments_List_Activity a = (City_Comments_List_Activity) owner;
                if (a.signInAccount != null) {
                    // A missing key and any stored value other than 1 both lead to the terms
                    // dialog.
                    if (a.prefs.contains("termsofuse") && a.prefs.getInt("termsofuse", 0) == 1) a.showCommentDialog();
                    else a.showTermsDialog();
                } else {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(a);
                    builder.setTitle(R.string.standart_alert_title);
                    String message = a.getResources().getString(R.string.alert_dont_sign_in);
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.ok_button_text, new OpenProfileDialogListener(a));
                    builder.create().show();
                }
                return;
            }
            default: {
                Group_Comments_List_Activity g = (Group_Comments_List_Activity) owner;
                g.playClickSound();
                // The checks run in order, so an author who also matches extraText gets only the
                // delete option.
                if (g.authorId.equals(g.getUserId())) {
                    String messageId = g.messageId;
                    String attachmentName = g.videoBaseUrl;
                    g.deleteMessageId = messageId;
                    // openedFromContent is set only in the author branch.
                    g.openedFromContent = true;
                    String[] items = {g.getResources().getString(R.string.delete_text)};
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(g);
                    // videoBaseUrl is handed to ReplyDialogListener as its string argument,
                    // alongside the activity.
                    builder.setItems(items, new ReplyDialogListener(g, attachmentName));
                    builder.setCancelable(true);
                    builder.create().show();
                } else if (g.extraText.equals(g.getUserId())) {
                    String messageId = g.messageId;
                    String attachmentName = g.videoBaseUrl;
                    String authorIdText = String.valueOf(g.authorId);
                    // spareNumber 0 selects the ban label, and any other value selects unban. The
                    // same value is handed to BanUserDialogListener, so label and action agree.
                    int banStatus = g.spareNumber;
                    g.deleteMessageId = messageId;
                    // BanUserDialogListener is built without the author id or group id, so both
                    // are stored in spareText and spareText2 before the dialog appears.
                    g.spareText = authorIdText;
                    g.spareText2 = g.groupId;
                    String deleteText = g.getResources().getString(R.string.delete_text);
                    String banText = banStatus == 0 ? g.getResources().getString(R.string.context_ban_user)
                            : g.getResources().getString(R.string.context_unban_user);
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(g);
                    // Item 0 is delete and item 1 is ban or unban.
                    builder.setItems(new String[]{deleteText, banText}, new BanUserDialogListener(banStatus, attachmentName, g));
                    builder.setCancelable(true);
                    builder.create().show();
                } else {
                    // Other users get report plus block or unblock, labelled by isBlocked.
                    String messageId = g.messageId;
                    String authorId = g.authorId;
                    g.deleteMessageId = messageId;
                    String reportText = g.getResources().getString(R.string.report_message_text);
                    String blockText = g.isBlocked ? g.getResources().getString(R.string.unblock_message_text)
                            : g.getResources().getString(R.string.block_message_text);
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(g);
                    // Item 0 is report and item 1 is block or unblock. authorId is captured now
                    // and passed to the listener directly.
                    builder.setItems(new String[]{reportText, blockText}, new ReportMessageDialogListener(g, authorId));
                    builder.setCancelable(true);
                    builder.create().show();
                }
                return;
            }
        }
    }
}
