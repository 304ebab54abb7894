/*
 * Acts only on entry 0 of a comments-screen dialog by playing a click and deleting the message.
 * When the text does not contain serverBaseUrl, it first stores the text in videoBaseUrl and hides
 * the message; other entries do nothing.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class ReplyDialogListener implements DialogInterface.OnClickListener {
    public final Group_Comments_List_Activity activity;
    public final String text;

    public ReplyDialogListener(Group_Comments_List_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.playClickSound();
            // contains is a substring test, so a text that holds the server address anywhere takes
            // the delete-only path.
            if (text.contains(activity.serverBaseUrl)) {
                Group_Comments_List_Activity.MessageDeleter.deleteMessage(activity.new MessageDeleter());
            } else {
                activity.videoBaseUrl = text;
                Group_Comments_List_Activity.MessageHider.hideMessage(activity.new MessageHider());
                Group_Comments_List_Activity.MessageDeleter.deleteMessage(activity.new MessageDeleter());
            }
        }
    }
}
