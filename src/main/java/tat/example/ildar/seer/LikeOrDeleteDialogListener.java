/*
 * Dialog handler with two uses chosen by kind. Kind 0 on Main_Activity saves "likeapp" as false
 * and cancels the dialog. Any other kind on Group_HashTags_List_Activity POSTs a delete request
 * for the activity's hashTagName, and HashTagRefreshCallback handles the reply. Neither branch
 * reads which, so every button wired to this listener acts the same. activity must be the class
 * that kind expects, or the cast throws.
 */
package tat.example.ildar.seer;

import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.HashTagRefreshCallback;
import tat.example.ildar.seer.service.DeviceInfo;

public final class LikeOrDeleteDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int kind;
    public final androidx.fragment.app.FragmentActivity activity;

    public LikeOrDeleteDialogListener(androidx.fragment.app.FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                Main_Activity main_act = (Main_Activity) activity;
                main_act.playClickSound();
                // Stored before the dialog is cancelled.
                main_act.saveBooleanSetting("likeapp", false);
                dialog.cancel();
                break;
            }
            default: {
                // Удаление хэштега на сервере
                Group_HashTags_List_Activity hashTag_list_activity = (Group_HashTags_List_Activity) activity;
                // A finishing activity starts no request. This branch does not dismiss the dialog
                // itself.
                if (!hashTag_list_activity.isFinishing()) {
                    Group_HashTags_List_Activity.ClientHolderC clientHolder = hashTag_list_activity.new ClientHolderC();

                    okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
                    formBuilder.setType(okhttp3.MultipartBody.FORM);
                    formBuilder.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(hashTag_list_activity.getContentResolver()));
                    // hashtag_id is filled from hashTagName.
                    formBuilder.addFormDataPart("hashtag_id", hashTag_list_activity.hashTagName);
                    okhttp3.MultipartBody formBody = formBuilder.build();
                    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                    com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), hashTag_list_activity.serverUrl,
                            "groups/hashtags/delete_hashtag.php", requestBuilder);
                    requestBuilder.method("POST", formBody);
                    okhttp3.Request request = requestBuilder.build();
                    okhttp3.OkHttpClient okHttpClient = clientHolder.client;
                    // Sent asynchronously; HashTagRefreshCallback gets the same clientHolder that
                    // owns the client.
                    com.caverock.androidsvg.j.b(okHttpClient, okHttpClient, request).enqueue(new HashTagRefreshCallback(clientHolder));
                }
                break;
            }
        }
    }
}
