/*
 * Posts a comment when the comment dialog's button is pressed. Non-empty text is sent as a
 * multipart form with the user, message and group ids and an empty answer_id, and
 * CommentPostCallback handles the reply. The dialog is cancelled whether or not anything was sent.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class CommentPostListener implements DialogInterface.OnClickListener {

    public final Group_Comments_List_Activity activity;

    public CommentPostListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        String text = activity.comment_edit.getText().toString();
        // This is only a length check, so text made only of spaces is still posted, while an empty
        // field skips straight to closing the dialog.
        if (activity.comment_edit.getText().toString().length() > 0) {
            // commentText holds the submitted text and is what goes into comment_text below.
            activity.commentText = text;
            Group_Comments_List_Activity.HttpHolderA holder = activity.new HttpHolderA();
            okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
            bodyBuilder.setType(okhttp3.MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", activity.getUserId());
            bodyBuilder.addFormDataPart("message_id", activity.messageId);
            bodyBuilder.addFormDataPart("group_id", activity.groupId);
            // answer_id is always included, sent here as an empty string rather than left out.
            bodyBuilder.addFormDataPart("answer_id", "");
            bodyBuilder.addFormDataPart("comment_text", activity.commentText);
            okhttp3.MultipartBody body = bodyBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                    "groups/comments/create_comment.php", requestBuilder);
            requestBuilder.method("POST", body);
            okhttp3.Request request = requestBuilder.build();
            // CommentPostCallback is built on the same holder whose client sends the request.
            com.caverock.androidsvg.j.b(holder.httpClient, holder.httpClient, request).enqueue(new CommentPostCallback(holder));
        }
        // Runs on both paths, right after enqueue, so the dialog closes before the server has
        // replied.
        dialog.cancel();
    }
}
