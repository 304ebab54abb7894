/*
 * Acts on the item picked in a group message's options dialog. Item 0 deletes the message. If the
 * message text contains serverBaseUrl, only DeleteMessageTask runs. Otherwise the text is saved as
 * mediaServerUrl, and MediaDeleteTask runs before DeleteMessageTask. Item 1 unblocks when
 * isOwnMessage is true and blocks otherwise, passing messageId either way.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class GroupMessageDialogListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity activity;
    public final String messageText;
    public final boolean isOwnMessage;
    public final String messageId;

    public GroupMessageDialogListener(Group_Messages_List_Activity activity,
                                      String messageText,
                                      boolean isOwnMessage,
                                      String messageId) {
        this.activity = activity;
        this.messageText = messageText;
        this.isOwnMessage = isOwnMessage;
        this.messageId = messageId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Group_Messages_List_Activity activity = this.activity;
        if (which == 0) {
            activity.playClickSound();
            String serverUrl = activity.serverBaseUrl;
            String text = this.messageText;
            if (text.contains(serverUrl)) {
                activity.new DeleteMessageTask().delete();
            } else {
                // mediaServerUrl is assigned before the media task is created, so it holds this
                // message's text when that task runs.
                activity.mediaServerUrl = text;
                activity.new MediaDeleteTask().delete();
                activity.new DeleteMessageTask().delete();
            }
        } else if (which == 1) {
            // Unlike item 0, this path plays no click sound.
            if (this.isOwnMessage) {
                activity.unblockUser(this.messageId);
            } else {
                activity.blockUser(this.messageId);
            }
        }
    }
}
