package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

/**
 * Delete dialog. Only item index 0 sends a request; any other index does nothing.
 */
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

            City_Comments_List_Activity.ClientHolderFive clientHolder = activity.new ClientHolderFive();
            okhttp3.x.a formBuilder2 = new okhttp3.x.a();

            formBuilder2.c(okhttp3.x.f);
            formBuilder2.a("user_id", activity.getUserId());
            // pendingAction is sent as the message id, so it must be set before this dialog is
            // shown.
            formBuilder2.a("message_id", activity.pendingAction);
            // vipStatus is sent as a decimal string; for example, 1 is sent as "1".
            formBuilder2.a("st_or_vip", String.valueOf(activity.vipStatus));
            okhttp3.x formBody2 = formBuilder2.b();
            okhttp3.A.a requestBuilder2 = new okhttp3.A.a();
            com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverUrl, "cities/messages/delete_message.php",
                    requestBuilder2);
            requestBuilder2.c("POST", formBody2);
            okhttp3.A request = requestBuilder2.a();
            okhttp3.OkHttpClient client = clientHolder.client;
            com.caverock.androidsvg.j.b(client, client, request).d(new DeleteMessageCallback2(clientHolder));

        }
    }
}
