/*
 * Handles the choice in a deletion dialog on the comments screen. Index 0 sends a POST of a
 * multipart form with the user id, the pending message id and the VIP status to
 * cities/messages/delete_message.php. DeleteMessageAndCloseCallback handles the reply. Any other
 * index does nothing.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

public final class DeleteMessageDialogListener implements DialogInterface.OnClickListener {
    public final City_Comments_List_Activity activity;

    public DeleteMessageDialogListener(City_Comments_List_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        City_Comments_List_Activity activity = this.activity;
        if(which == 0) {
            activity.playClickSound();

            // A new ClientHolderFive is made for each click. It supplies the OkHttp client and is
            // also handed to the callback.
            City_Comments_List_Activity.ClientHolderFive clientHolder = activity.new ClientHolderFive();
            okhttp3.MultipartBody.Builder formBuilder2 = new okhttp3.MultipartBody.Builder();

            formBuilder2.setType(okhttp3.MultipartBody.FORM);
            formBuilder2.addFormDataPart("user_id", activity.getUserId());
            // pendingAction must already hold the id of the message to delete when the dialog is
            // clicked.
            formBuilder2.addFormDataPart("message_id", activity.pendingAction);
            // vipStatus is sent as its decimal string form.
            formBuilder2.addFormDataPart("st_or_vip", String.valueOf(activity.vipStatus));
            okhttp3.MultipartBody formBody2 = formBuilder2.build();
            okhttp3.Request.Builder requestBuilder2 = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverUrl, "cities/messages/delete_message.php",
                    requestBuilder2);
            // The form body is attached with POST after the URL has been set on the builder.
            requestBuilder2.method("POST", formBody2);
            okhttp3.Request request = requestBuilder2.build();
            okhttp3.OkHttpClient client = clientHolder.client;
            com.caverock.androidsvg.j.b(client, client, request).enqueue(new DeleteMessageAndCloseCallback(clientHolder));

        }
    }
}
