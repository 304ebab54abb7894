/*
 * Dialog handler with two uses chosen by kind. Kind 0 on Main_Activity starts a new background
 * thread running a task bound to the activity and cancels the dialog, but does nothing if the
 * activity is finishing. Any other kind on City_Comments_List_Activity reacts only to the first
 * list item: it POSTs a delete request for the comment id held in pendingAction, and
 * DeleteCommentCallback handles the reply.
 */
package tat.example.ildar.seer;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.cities.DeleteCommentCallback;

public final class MarkerOrCommentDeleteDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int kind;
    public final androidx.fragment.app.FragmentActivity activity;

    public MarkerOrCommentDeleteDialogListener(androidx.fragment.app.FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                Main_Activity main_act = (Main_Activity) activity;
                if (!main_act.isFinishing()) {
                    main_act.playClickSound();
                    // Each click starts a fresh thread, and no reference to it is kept.
                    Thread test_thread = new Thread(new androidx.appcompat.widget.v0(3, main_act));
                    test_thread.start();
                    dialog.cancel();
                }
                break;
            }
            default: {
                // Первый пункт диалога — удаление комментария на сервере
                City_Comments_List_Activity activity = (City_Comments_List_Activity) this.activity;
                // which is the index of the chosen item, so other items do nothing. This branch
                // has no isFinishing check, unlike kind 0.
                if (which == 0) {
                    activity.playClickSound();
                    City_Comments_List_Activity.ClientHolderThree clientHolder = activity.new ClientHolderThree();

                    okhttp3.MultipartBody.Builder formBuilder = new okhttp3.MultipartBody.Builder();
                    formBuilder.setType(okhttp3.MultipartBody.FORM);
                    // user_id comes from getUserId() here, not from DeviceInfo as in the hashtag
                    // requests.
                    formBuilder.addFormDataPart("user_id", activity.getUserId());
                    // comment_id is whatever pendingAction holds at the moment the item is picked.
                    formBuilder.addFormDataPart("comment_id", activity.pendingAction);

                    okhttp3.MultipartBody formBody = formBuilder.build();
                    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                    com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverUrl,
                            "cities/comments/delete_comment.php", requestBuilder);
                    requestBuilder.method("POST", formBody);
                    okhttp3.Request request = requestBuilder.build();

                    okhttp3.OkHttpClient okHttpClient = clientHolder.client;
                    // DeleteCommentCallback gets the reply along with the same clientHolder.
                    com.caverock.androidsvg.j.b(okHttpClient, okHttpClient, request).enqueue(new DeleteCommentCallback(clientHolder));
                }
                break;
            }
        }
    }
}
