/*
 * Handles the two items of the report and block dialog on the city comments screen. Item 0 plays
 * the click sound and posts a multipart form with the current user id and pendingAction to the
 * report_comment endpoint. The post uses the client of a fresh ClientHolderTwo, and
 * ReportSentCallback handles the reply. Item 1 unblocks or blocks authorName according to the
 * blocked flag captured when the dialog was built. Other indexes do nothing.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

public final class CommentOptionsListener implements DialogInterface.OnClickListener {
    public final City_Comments_List_Activity activity;
    public final boolean blocked;
    public final String authorName;
    public CommentOptionsListener(City_Comments_List_Activity activity, boolean blocked, String authorName) { this.activity = activity; this.blocked = blocked; this.authorName = authorName; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        City_Comments_List_Activity activity = this.activity;
        if (which == 0) {
            activity.playClickSound();
            City_Comments_List_Activity.ClientHolderTwo holder = activity.new ClientHolderTwo();
            okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
            bodyBuilder.setType(okhttp3.MultipartBody.FORM);
            bodyBuilder.addFormDataPart("user_id", activity.getUserId());
            // pendingAction was set by CommentMenuListener when the dialog opened and is read here
            // only at click time.
            bodyBuilder.addFormDataPart("comment_id", activity.pendingAction);
            okhttp3.MultipartBody body = bodyBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            // sets the request url to serverUrl + path
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverUrl,
                    "cities/comments/report_comment.php", requestBuilder);
            requestBuilder.method("POST", body);
            okhttp3.Request request = requestBuilder.build();
            okhttp3.OkHttpClient client = holder.client;
            // The reply is handled asynchronously by ReportSentCallback, which is given the same
            // holder that supplied the client.
            com.caverock.androidsvg.j.b(client, client, request).enqueue(new ReportSentCallback(holder));
        } else if (which == 1) {
            // blocked is fixed at construction, so the toggle follows the state the dialog label
            // was built from.
            if (blocked) activity.unblockUser(authorName);
            else activity.blockUser(authorName);
        }
    }
}
