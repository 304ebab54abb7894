package tat.example.ildar.seer;

import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.HashTagRefreshCallback;
import tat.example.ildar.seer.service.DeviceInfo;

/**
 * kind 0 expects Main_Activity; any other value expects Group_HashTags_List_Activity.
 */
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
                // Stores "likeapp" as false before cancelling the dialog.
                main_act.saveBooleanSetting("likeapp", false);
                dialog.cancel();
                break;
            }
            default: {
                // Удаление хэштега на сервере
                Group_HashTags_List_Activity hashTag_list_activity = (Group_HashTags_List_Activity) activity;
                // Nothing is sent once the activity is finishing.
                if (!hashTag_list_activity.isFinishing()) {
                    Group_HashTags_List_Activity.ClientHolderC clientHolder = hashTag_list_activity.new ClientHolderC();

                    okhttp3.x.a formBuilder = new okhttp3.x.a();
                    formBuilder.c(okhttp3.x.f);
                    // user_id here comes from DeviceInfo.getAltDeviceCode, as when setting hashtag
                    // coordinates, while comment deletion sends getUserId.
                    formBuilder.a("user_id", DeviceInfo.getAltDeviceCode(hashTag_list_activity.getContentResolver()));
                    // label is sent as hashtag_id. HashTagRefreshCallback gets the reply along
                    // with the same clientHolder.
                    formBuilder.a("hashtag_id", hashTag_list_activity.hashTagName);
                    okhttp3.x formBody = formBuilder.b();
                    okhttp3.A.a requestBuilder = new okhttp3.A.a();
                    com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), hashTag_list_activity.serverUrl,
                            "groups/hashtags/delete_hashtag.php", requestBuilder);
                    requestBuilder.c("POST", formBody);
                    okhttp3.A request = requestBuilder.a();
                    okhttp3.OkHttpClient okHttpClient = clientHolder.client;
                    com.caverock.androidsvg.j.b(okHttpClient, okHttpClient, request).d(new HashTagRefreshCallback(clientHolder));
                }
                break;
            }
        }
    }
}
