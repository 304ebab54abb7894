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
        // Only non-empty text is posted, and whitespace alone counts as text. The dialog is
        // cancelled either way.
        if (activity.comment_edit.getText().toString().length() > 0) {
            // commentText holds the submitted text and is what goes into comment_text below.
            activity.commentText = text;
            Group_Comments_List_Activity.HttpHolderA holder = activity.new HttpHolderA();
            okhttp3.x.a bodyBuilder = new okhttp3.x.a();
            bodyBuilder.c(okhttp3.x.f);
            bodyBuilder.a("user_id", activity.getUserId());
            bodyBuilder.a("message_id", activity.messageId);
            bodyBuilder.a("group_id", activity.groupId);
            // From here answer_id is always sent as an empty string.
            bodyBuilder.a("answer_id", "");
            bodyBuilder.a("comment_text", activity.commentText);
            okhttp3.x body = bodyBuilder.b();
            okhttp3.A.a requestBuilder = new okhttp3.A.a();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                    "groups/comments/create_comment.php", requestBuilder);
            requestBuilder.c("POST", body);
            okhttp3.A request = requestBuilder.a();
            // SendMessageCallback2 is built on the same holder whose client sends the request.
            com.caverock.androidsvg.j.b(holder.httpClient, holder.httpClient, request).d(new SendMessageCallback2(holder));
        }
        dialog.cancel();
    }
}
