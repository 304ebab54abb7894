/*
 * Handles the choice made in a list dialog on the comments screen, where which is the index of the
 * chosen entry. Entry 0 deletes a message, first hiding it when the dialog text does not contain
 * serverBaseUrl. Entry 1 sends a ban or an unban request for a user in a group, chosen by banFlag.
 * The user and group ids for that request come from the activity's spareText and spareText2, and
 * the outcome is recorded in spareNumber.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

import tat.example.ildar.seer.R;

public final class BanUserDialogListener implements DialogInterface.OnClickListener {
    public final Group_Comments_List_Activity activity;
    public final String text;
    /**
     * A value of 0 selects the ban request for entry 1, and any other value selects the unban
     * request.
     */
    public final int banFlag;

    public BanUserDialogListener(int banFlag, String text, Group_Comments_List_Activity activity) {
        this.activity = activity;
        this.text = text;
        this.banFlag = banFlag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Indexes other than 0 and 1 fall through both branches and do nothing.
        if (which == 0) {
            activity.playClickSound();
            activity.openedFromContent = true;
            // A text that contains serverBaseUrl is only deleted. Any other text is first stored
            // in videoBaseUrl, then the message is hidden and then deleted, in that order.
            if (text.contains(activity.serverBaseUrl)) {
                Group_Comments_List_Activity.MessageDeleter.deleteMessage(activity.new MessageDeleter());
            } else {
                activity.videoBaseUrl = text;
                Group_Comments_List_Activity.MessageHider.hideMessage(activity.new MessageHider());
                Group_Comments_List_Activity.MessageDeleter.deleteMessage(activity.new MessageDeleter());
            }
        } else if (which == 1) {
            if (banFlag == 0) {
                // A new OkHttpClient is built on each click. The form carries only user_id and
                // group_id, read from spareText and spareText2, which must already be set when the
                // entry is chosen.
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
                bodyBuilder.setType(okhttp3.MultipartBody.FORM);
                bodyBuilder.addFormDataPart("user_id", activity.spareText);
                bodyBuilder.addFormDataPart("group_id", activity.spareText2);
                okhttp3.MultipartBody BODY = bodyBuilder.build();
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                        "groups/control/ban_user.php", requestBuilder);
                requestBuilder.method("POST", BODY);
                okhttp3.Request request = requestBuilder.build();
                okhttp3.Call c = client.newCall(request);
                // enqueue returns at once and the call runs in the background, so the toast below
                // shows before the server answers and whatever the result.
                c.enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
                activity.showMessage(activity.getResources().getString(R.string.toast_ban_user_completed));
                // spareNumber holds the state this click produced: 1 after a ban here, 0 after an
                // unban in the other branch.
                activity.spareNumber = 1;
            } else {
                // This request matches the ban branch except for the unban_user.php path and the
                // confirmation text.
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
                okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
                bodyBuilder.setType(okhttp3.MultipartBody.FORM);
                bodyBuilder.addFormDataPart("user_id", activity.spareText);
                bodyBuilder.addFormDataPart("group_id", activity.spareText2);
                okhttp3.MultipartBody BODY = bodyBuilder.build();
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverBaseUrl,
                        "groups/control/unban_user.php", requestBuilder);
                requestBuilder.method("POST", BODY);
                okhttp3.Request request = requestBuilder.build();
                okhttp3.Call c = client.newCall(request);
                c.enqueue(new tat.example.ildar.seer.EmptyResponseCallback());
                activity.showMessage(activity.getResources().getString(R.string.toast_unban_user_completed));
                activity.spareNumber = 0;
            }
        }
    }
}
