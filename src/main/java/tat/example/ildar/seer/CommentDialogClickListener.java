/*
 * Handles a dialog button press in one of two modes. Mode 0 runs on the main activity: it records
 * the typed comment, posts it as a multipart form with the user id, position id and position type,
 * then shows a confirmation toast. Any other mode runs on the support activity and only plays the
 * click sound. Both paths cancel the dialog at the end.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tat.example.ildar.seer.menu.Support_Activity;

public final class CommentDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final FragmentActivity activity;

    public CommentDialogClickListener(FragmentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FragmentActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                Main_Activity mainActivity = (Main_Activity) activity;
                mainActivity.playClickSound();
                String commentInput = mainActivity.commentEditText.getText().toString();
                // Blank input leaves the previous commentText in place, so an empty box still
                // sends whatever comment was stored before.
                if (mainActivity.commentEditText.getText().toString().length() > 0) {
                    mainActivity.commentText = commentInput;
                }
                // The holder supplies the HTTP client. Through outer it also gives the same
                // activity whose fields fill the form.
                Main_Activity.CommentClientHolder holder = mainActivity.new CommentClientHolder();
                MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                formBuilder.setType(MultipartBody.FORM);
                Main_Activity holderActivity = holder.outer;
                formBuilder.addFormDataPart("user_id", holderActivity.getUserId());
                formBuilder.addFormDataPart("pos_id", String.valueOf(holderActivity.posId));
                formBuilder.addFormDataPart("pos_type", String.valueOf(holderActivity.posType));
                formBuilder.addFormDataPart("comment_text", holderActivity.commentText);
                MultipartBody body = formBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), holderActivity.baseUrl, "markers/comments/create_comment.php", requestBuilder);
                requestBuilder.method("POST", body);
                OkHttpClient client = holder.client;
                com.caverock.androidsvg.j.b(client, client, requestBuilder.build()).enqueue(new ActivityPollResponseCallback(holder));
                // The toast is shown as soon as the request is handed off, without waiting for the
                // callback.
                mainActivity.showToast(mainActivity.getResources().getString(R.string.sheet_comments_send_toast));
                dialogInterface.cancel();
                return;
            default:
                ((Support_Activity) activity).playClickSound();
                dialogInterface.cancel();
                return;
        }
    }
}
