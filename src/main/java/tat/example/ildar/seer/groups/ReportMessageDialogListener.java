/*
 * Handles a message's option dialog on the comments screen. Entry 0 reports the message with
 * deleteMessageId and the user id, and ReportCommentCallback handles the reply. Entry 1 passes
 * text to unblockUser or blockUser, depending on isBlocked.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class ReportMessageDialogListener implements DialogInterface.OnClickListener {
    public final Group_Comments_List_Activity activity;
    public final String text;

    public ReportMessageDialogListener(Group_Comments_List_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.playClickSound();
            Group_Comments_List_Activity.HttpHolderD holder = activity.new HttpHolderD();
            okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
            bodyBuilder.setType(okhttp3.MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", activity.getUserId());
            // The reported id is read from deleteMessageId, which must already hold the chosen
            // message's id.
            bodyBuilder.addFormDataPart("message_id", activity.deleteMessageId);
            okhttp3.MultipartBody body = bodyBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                    "groups/messages/report_message.php", requestBuilder);
            requestBuilder.method("POST", body);
            okhttp3.Request request = requestBuilder.build();
            // The callback is built on the same holder whose client sends the request.
            com.caverock.androidsvg.j.b(holder.httpClient, holder.httpClient, request).enqueue(new ReportCommentCallback(holder));
        } else if (which == 1) {
            activity.openedFromContent = true;
            // When isBlocked is true this calls unblockUser, and when false it calls blockUser, so
            // the same entry works as a toggle; this method does not change isBlocked itself.
            if (activity.isBlocked)
                activity.unblockUser(text);
            else
                activity.blockUser(text);
        }
    }
}
