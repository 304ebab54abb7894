/*
 * Handles the send button of the city comment entry dialog. When the text field is non-empty, it
 * copies the text to pendingText. It then posts a multipart form with the user id, messageId, an
 * empty answer_id, the text and vipStatus to the create_comment endpoint. The post goes through a
 * new ClientHolderOne, and SendMessageCallback handles the reply. The dialog is cancelled whether
 * or not anything was sent.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

public final class CommentSubmitListener implements DialogInterface.OnClickListener {
    public final City_Comments_List_Activity activity;

    public CommentSubmitListener(City_Comments_List_Activity activity) { this.activity = activity; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        City_Comments_List_Activity activity = this.activity;
        activity.playClickSound();
        String text = activity.commentEdit.getText().toString();
        // Empty text sends nothing. Text made only of spaces still has a non-zero length and is
        // sent.
        if (activity.commentEdit.getText().toString().length() > 0) {
            // pendingText keeps the submitted text on the activity after this listener returns.
            activity.pendingText = text;
            City_Comments_List_Activity.ClientHolderOne holder = activity.new ClientHolderOne();
            okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
            bodyBuilder.setType(okhttp3.MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", activity.getUserId());
            bodyBuilder.addFormDataPart("message_id", activity.messageId);
            // answer_id is always sent as an empty string from this dialog.
            bodyBuilder.addFormDataPart("answer_id", "");
            bodyBuilder.addFormDataPart("comment_text", activity.pendingText);
            bodyBuilder.addFormDataPart("vip_status", activity.vipStatus);
            okhttp3.MultipartBody body = bodyBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            // sets the request url to serverUrl + path
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverUrl,
                    "cities/comments/create_comment.php", requestBuilder);
            requestBuilder.method("POST", body);
            okhttp3.Request request = requestBuilder.build();
            okhttp3.OkHttpClient client = holder.client;
            com.caverock.androidsvg.j.b(client, client, request).enqueue(new SendMessageCallback(holder));
        }
        // Cancelling runs after enqueue, so the dialog closes without waiting for the server.
        dialog.cancel();
    }
}
