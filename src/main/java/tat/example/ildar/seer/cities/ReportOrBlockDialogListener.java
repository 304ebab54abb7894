/*
 * Handles the two-item report/block dialog on the comments screen. Index 0 sends a POST of a
 * multipart form with the user id, the pending message id and the VIP status to
 * cities/messages/report_message.php, and ReportSubmitCallback handles the reply. Index 1 blocks
 * or unblocks the user id given as text, depending on messageBlocked. Other indexes do nothing.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

public final class ReportOrBlockDialogListener implements DialogInterface.OnClickListener {
    public final City_Comments_List_Activity activity;
    public final String text;

    public ReportOrBlockDialogListener(City_Comments_List_Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        City_Comments_List_Activity activity = this.activity;
        if(which == 0) {
            activity.playClickSound();

            // A new ClientHolderFour is made for each report. It provides the client and is passed
            // on to the callback.
            City_Comments_List_Activity.ClientHolderFour holder = activity.new ClientHolderFour();
            okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
            formBuilder.setType(okhttp3.MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", activity.getUserId());
            // pendingAction must hold the reported message's id by the time the dialog is clicked.
            formBuilder.addFormDataPart("message_id", activity.pendingAction);
            formBuilder.addFormDataPart("st_or_vip", String.valueOf(activity.vipStatus));
            okhttp3.MultipartBody formBody = formBuilder.build();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverUrl, "cities/messages/report_message.php",
                    requestBuilder);
            requestBuilder.method("POST", formBody);
            okhttp3.Request request = requestBuilder.build();
            okhttp3.OkHttpClient client = holder.client;
            com.caverock.androidsvg.j.b(client, client, request).enqueue(new ReportSubmitCallback(holder));

        } else if(which == 1) {
            // messageBlocked picks the action: true unblocks the user and false blocks, using the
            // id stored at construction.
            if (activity.messageBlocked) {
                activity.unblockUser(this.text);
            } else {
                activity.blockUser(this.text);
            }
        }
    }
}
