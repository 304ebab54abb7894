/*
 * Acts on a one-item delete dialog for a group message. Choosing item 0 plays the click sound and
 * runs DeleteMessageTask. When the stored text does not contain serverBaseUrl, the text is first
 * saved as mediaServerUrl and MediaDeleteTask runs before the message delete.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class MessageDeleteDialogListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity activity;
    public final String deleteMessageText;

    public MessageDeleteDialogListener(Group_Messages_List_Activity activity, String deleteMessageText) {
        this.activity = activity;
        this.deleteMessageText = deleteMessageText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Group_Messages_List_Activity activity = this.activity;
        // Other indexes do nothing.
        if (which == 0) {
            activity.playClickSound();
            String serverUrl = activity.serverBaseUrl;
            String messageText = this.deleteMessageText;
            if (messageText.contains(serverUrl)) {
                activity.new DeleteMessageTask().delete();
            } else {
                // The field is set before MediaDeleteTask is created, so it holds this message's
                // text when that task runs.
                activity.mediaServerUrl = messageText;
                activity.new MediaDeleteTask().delete();
                activity.new DeleteMessageTask().delete();
            }
        }
    }
}
