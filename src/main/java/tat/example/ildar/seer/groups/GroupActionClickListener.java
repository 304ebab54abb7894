/*
 * A click handler shared by two screens, where mode decides how the host is treated. Mode 0 treats
 * the host as the comments screen and opens its content. Any other mode treats the host as the
 * message list and runs a chain of checks before opening message creation. Each failed check shows
 * its own dialog and stops the chain, so the user must be signed in, have termsofuse stored as 1,
 * and follow the group, in that order.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import tat.example.ildar.seer.R;

public final class GroupActionClickListener implements View.OnClickListener {
    /**
     * This must match the host's class: 0 needs a Group_Comments_List_Activity and any other value
     * needs a Group_Messages_List_Activity, or the cast throws ClassCastException.
     */
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity host;

    public GroupActionClickListener(androidx.appcompat.app.AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Group_Comments_List_Activity fActivity = (Group_Comments_List_Activity) host;
                // An imageCount of 6 or 9 passes 6 as the second argument, and every other count
                // passes 7; for example, an imageCount of 3 opens content with 7.
                if (fActivity.imageCount == 6 || fActivity.imageCount == 9) {
                    fActivity.openContent(fActivity.messageId, 6, fActivity.imageCount, fActivity.blurStatus, fActivity.videoBaseUrl, fActivity.videoStatus);
                    return;
                } else {
                    fActivity.openContent(fActivity.messageId, 7, fActivity.imageCount, fActivity.blurStatus, fActivity.videoBaseUrl, fActivity.videoStatus);
                    return;
                }
            }
            default: {
                Group_Messages_List_Activity fActivity = (Group_Messages_List_Activity) host;
                if (fActivity.signInAccount == null) {
                    fActivity.showSignInDialog();
                    return;
                }
                // A missing key and a stored value other than 1 both lead to the terms dialog.
                if (!fActivity.prefs.contains("termsofuse")) {
                    fActivity.showTermsDialog();
                    return;
                }
                if (fActivity.prefs.getInt("termsofuse", 0) != 1) {
                    fActivity.showTermsDialog();
                    return;
                }
                if (!fActivity.isFollowedGroup(fActivity.groupId)) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fActivity);
                    builder.setTitle(R.string.standart_alert_title);
                    String message = fActivity.getResources().getString(R.string.alert_please_follow_group);
                    builder.setMessage(message);
                    // The alert has only an OK button, wired to DialogCancelListener(0), and
                    // message creation is not opened on this path.
                    builder.setPositiveButton(R.string.ok_button_text, new DialogCancelListener(0));
                    builder.create().show();
                    return;
                }
                fActivity.openCreateMessage();
                return;
            }
        }
    }
}
