/*
 * Reacts to an item picked in a message options dialog of Group_Messages_List_Activity. It either
 * posts a multipart report form to the server through a fresh MessageClient or calls the
 * activity's block or unblock method. The listener holds the activity, an ownership flag and a
 * message id, all fixed at construction.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class MessageReportOrBlockDialogListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity activity;
    /**
     * When true, item 1 calls unblockUser; when false, it calls blockUser.
     */
    public final boolean isOwnMessage;
    public final String messageId;

    public MessageReportOrBlockDialogListener(Group_Messages_List_Activity activity, boolean isOwnMessage, String messageId) {
        this.activity = activity;
        this.isOwnMessage = isOwnMessage;
        this.messageId = messageId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Group_Messages_List_Activity activity = this.activity;

        // Position 0 reports the message and position 1 handles it by ownership. Other positions
        // do nothing.
        if (which == 0) {
            activity.playClickSound();
            // Each report gets its own MessageClient, whose client sends the request.
            Group_Messages_List_Activity.MessageClient handler = activity.new MessageClient();
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            // The form carries exactly two fields, user_id taken from activity.getUserId() and
            // message_id.
            formBuilder.addFormDataPart("user_id", activity.getUserId());
            // message_id comes from the activity's messageId field, not from the messageId held by
            // this listener.
            formBuilder.addFormDataPart("message_id", activity.messageId);
            okhttp3.MultipartBody body = formBuilder.build();
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                    "groups/messages/report_message.php", builder);
            builder.method("POST", body);
            okhttp3.Request request = builder.build();

            // The reply goes to a MessageReportCallback built around the same handler.
            okhttp3.OkHttpClient client = handler.client;
            com.caverock.androidsvg.j.b(client, client, request).enqueue(new MessageReportCallback(handler));
        } else if (which == 1) {
            if (this.isOwnMessage) {
                // Both calls receive this listener's messageId, unlike the report branch above,
                // which reads the activity's field.
                activity.unblockUser(this.messageId);
            } else {
                activity.blockUser(this.messageId);
            }
        }
    }
}
