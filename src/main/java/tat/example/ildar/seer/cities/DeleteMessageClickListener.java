/*
 * Handles the choice in the delete-message dialog on the city messages screen. Item 0 plays the
 * click sound and starts a DeleteMessageTask. When the message's server URL does not contain the
 * activity's main server URL, it first sends a POST to that other server's delete endpoint, with
 * an empty response callback, and then runs the same task.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class DeleteMessageClickListener implements DialogInterface.OnClickListener {
    public final City_Messages_List_Activity activity;
    /**
     * Server URL the selected message belongs to, compared against the activity's main serverUrl.
     */
    public final String serverUrl;

    public DeleteMessageClickListener(City_Messages_List_Activity activity, String serverUrl) {
        this.activity = activity;
        this.serverUrl = serverUrl;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList list = City_Messages_List_Activity.messageItems;
        City_Messages_List_Activity activity = this.activity;
        if (which == 0) {
            activity.playClickSound();
            String mainServerUrl = activity.serverUrl;
            String serverUrl = this.serverUrl;
            // The test uses contains, not equals, so a URL that merely includes the main URL as a
            // substring counts as the main server.
            if (serverUrl.contains(mainServerUrl)){
                City_Messages_List_Activity.DeleteMessageTask.deleteMessageFor(activity.new DeleteMessageTask());
                return;
            }
            // Stored on the activity first, because the request URL below is read back from this
            // field.
            activity.mediaServerUrl = serverUrl;
            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            // The form fields are the current user id, the message id selected in the activity,
            // and vipStatus converted to text.
            formBuilder.addFormDataPart("user_id", activity.getUserId());
            formBuilder.addFormDataPart("message_id", activity.selectedMessageId);
            formBuilder.addFormDataPart("vip_status", String.valueOf(activity.vipStatus));
            okhttp3.MultipartBody formBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.mediaServerUrl,
                    "cities/messages/delete_message.php", requestBuilder);
            requestBuilder.method("POST", formBody);
            okhttp3.Request request = requestBuilder.build();
            // The request is enqueued without waiting for its reply, so the DeleteMessageTask
            // below starts whether or not the remote delete succeeds.
            client.newCall(request).enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
            City_Messages_List_Activity.DeleteMessageTask.deleteMessageFor(activity.new DeleteMessageTask());
        } else {
            activity.getClass();
        }
    }
}
