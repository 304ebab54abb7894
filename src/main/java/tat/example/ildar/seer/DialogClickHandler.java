/*
 * Routes a dialog click to one of three activities, chosen by the mode given at construction, and
 * casts host to that activity's type, so host must match the mode or the cast throws
 * ClassCastException. Mode 0 records likeappsuccessful as true, starts a thread and cancels the
 * dialog. Mode 1 confirms the city dialog action and clears vipPromptShown. Every other mode
 * deletes a group comment on the server, but only for the first item. MainSetupTask reads
 * likeappsuccessful back on its next run.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1, or any other value for the group-comment branch.
     */
    public final int mode;

    public final FragmentActivity host;

    public DialogClickHandler(FragmentActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int currentMode = mode;
        FragmentActivity target = host;
        switch (currentMode) {
            case 0:
                int state = Main_Activity.initState;
                Main_Activity mainActivity = (Main_Activity) target;
                mainActivity.playClickSound();
                mainActivity.saveBoolean("likeappsuccessful", true);
                new Thread(new ru.cydatia.sdk.n0(1, mainActivity)).start();
                dialogInterface.cancel();
                return;
            case 1:
                ArrayList messageItems = City_Messages_List_Activity.messageItems;
                City_Messages_List_Activity cityActivity = (City_Messages_List_Activity) target;
                // confirmDialogAction runs before the dialog is cancelled and before vipPromptShown
                // is reset.
                cityActivity.confirmDialogAction();
                dialogInterface.cancel();
                cityActivity.vipPromptShown = false;
                return;
            default:
                ArrayList commentItems = Group_Comments_List_Activity.commentCache;
                Group_Comments_List_Activity groupActivity = (Group_Comments_List_Activity) target;
                // In a list dialog, which is the clicked item's position, while the button
                // constants are negative, so only the first item sends the delete request and any
                // other click returns without effect.
                if (which == 0) {
                    groupActivity.playClickSound();
                    Group_Comments_List_Activity.HttpHolderC httpHolderC = groupActivity.new HttpHolderC();
                    okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
                    bodyBuilder.setType(okhttp3.MultipartBody.FORM);
                    bodyBuilder.addFormDataPart("user_id", groupActivity.getUserId());
                    // deleteMessageId and groupId are read when the click happens, so they carry
                    // whatever the activity holds at that moment.
                    bodyBuilder.addFormDataPart("comment_id", groupActivity.deleteMessageId);
                    bodyBuilder.addFormDataPart("group_id", groupActivity.groupId);
                    okhttp3.MultipartBody body = bodyBuilder.build();
                    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                    com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), groupActivity.serverBaseUrl,
                            "groups/comments/delete_comment.php", requestBuilder);
                    // Sent as a POST to serverUrl plus "groups/comments/delete_comment.php". The
                    // response goes to CommentSendCallback.
                    requestBuilder.method("POST", body);
                    okhttp3.Request request = requestBuilder.build();
                    okhttp3.OkHttpClient client = httpHolderC.httpClient;
                    com.caverock.androidsvg.j.b(client, client, request).enqueue(new tat.example.ildar.seer.groups.CommentSendCallback(httpHolderC));
                    return;
                }
                groupActivity.getClass();
                return;
        }
    }
}
