package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

/**
 * Dialog button that posts the typed text as a new comment on the current message. The dialog is
 * cancelled whether or not anything was sent.
 */
public final class CommentSubmitListener implements DialogInterface.OnClickListener {
    public final City_Comments_List_Activity activity;

    public CommentSubmitListener(City_Comments_List_Activity activity) { this.activity = activity; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        City_Comments_List_Activity activity = this.activity;
        activity.playClickSound();
        String text = activity.commentEdit.getText().toString();
        // Empty input sends nothing, but the dialog is still cancelled below.
        if (activity.commentEdit.getText().toString().length() > 0) {
            activity.pendingText = text;
            City_Comments_List_Activity.ClientHolderOne holder = activity.new ClientHolderOne();
            okhttp3.x.a bodyBuilder = new okhttp3.x.a();
            bodyBuilder.c(okhttp3.x.f);
            bodyBuilder.a("user_id", activity.getUserId());
            bodyBuilder.a("message_id", activity.messageId);
            // answer_id is always sent empty from here.
            bodyBuilder.a("answer_id", "");
            bodyBuilder.a("comment_text", activity.pendingText);
            bodyBuilder.a("vip_status", activity.vipStatus);
            okhttp3.x body = bodyBuilder.b();
            okhttp3.A.a requestBuilder = new okhttp3.A.a();
            // sets the request url to serverUrl + path
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverUrl,
                    "cities/comments/create_comment.php", requestBuilder);
            requestBuilder.c("POST", body);
            okhttp3.A request = requestBuilder.a();
            okhttp3.OkHttpClient client = holder.client;
            // The server's reply goes to SendMessageCallback, built on the same holder that
            // supplied the client.
            com.caverock.androidsvg.j.b(client, client, request).d(new SendMessageCallback(holder));
        }
        dialog.cancel();
    }
}
