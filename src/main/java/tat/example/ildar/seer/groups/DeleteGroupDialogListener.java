/*
 * Handles the confirm button of a delete-group dialog by posting a multipart form to the server's
 * groups/control/delete_group.php endpoint. The form carries the alternate device code as user_id
 * and the activity's groupId, ownerId and title as group_id, admin_email and admin_accid. Before
 * building the request it passes a Runnable built around a new DeleteGroupTask to runOnUiThread
 * and sets the activity's loading flag. The call goes through that task's OkHttp client and is
 * enqueued, with GroupChangeCallback wrapping the same task. Nothing happens when the activity is
 * finishing.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

import io.appmetrica.analytics.impl.op;
import tat.example.ildar.seer.service.DeviceInfo;

public final class DeleteGroupDialogListener implements DialogInterface.OnClickListener {

    public final Group_Change_Activity activity;

    public DeleteGroupDialogListener(Group_Change_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultServer = Group_Change_Activity.serverIndex;
        Group_Change_Activity activity = this.activity;
        // If the activity is finishing, the whole request is skipped, so no UI work and no network
        // call start for a screen being torn down.
        if (!activity.isFinishing()) {
            Group_Change_Activity.DeleteGroupTask task = activity.new DeleteGroupTask();
            activity.runOnUiThread(new op(1, task));
            // loading is set before the call is enqueued, so it is already true by the time any
            // callback for this request runs.
            activity.loading = true;
            okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
            builder.setType(okhttp3.MultipartBody.FORM);
            builder.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(activity.getContentResolver()));
            builder.addFormDataPart("group_id", activity.groupId);
            builder.addFormDataPart("admin_email", activity.ownerId);
            builder.addFormDataPart("admin_accid", activity.title);
            okhttp3.MultipartBody formBody = builder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            // The server base URL, the endpoint path and the request builder are handed to a
            // helper together, before the method and body are set.
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl, "groups/control/delete_group.php",
                    requestBuilder);
            requestBuilder.method("POST", formBody);
            okhttp3.Request request = requestBuilder.build();
            // The task created above supplies the client and is also the one passed to
            // GroupChangeCallback, so both sides of the call share it.
            okhttp3.OkHttpClient client = task.client;
            // enqueue returns at once; the result arrives later in GroupChangeCallback on an
            // OkHttp dispatcher thread, not the UI thread.
            com.caverock.androidsvg.j.b(client, client, request).enqueue(new GroupChangeCallback(task));
        }
    }
}
