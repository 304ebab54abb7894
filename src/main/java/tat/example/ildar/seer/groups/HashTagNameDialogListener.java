/*
 * Takes the hashtag name typed in the dialog and normalises it. It then posts the name with the
 * device code and group id to set_hashtag_name.php, and HashTagLoadCallback handles the reply. The
 * dialog is cancelled in every case.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

import tat.example.ildar.seer.service.DeviceInfo;

public final class HashTagNameDialogListener implements DialogInterface.OnClickListener {

    public final Group_HashTags_List_Activity activity;

    public HashTagNameDialogListener(Group_HashTags_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClick();
        if (activity.editText.getText().toString().length() > 0) {
            // Text made only of spaces passes the length check above but is stopped here.
            if (!activity.editText.getText().toString().trim().equals("")) {
                // After trimming, each run of spaces becomes a single underscore; for example, "
                // my   tag " becomes "my_tag".
                activity.text = activity.editText.getText().toString().trim().replaceAll(" +", " ").replace(" ", "_");
                // A leading # is added only when missing, so "x" becomes "#x" and "#x" stays as it
                // is; the text is non-empty here, so substring(0, 1) cannot fail.
                if (!activity.text.substring(0, 1).equals("#")) activity.text = "#" + activity.text;
                Group_HashTags_List_Activity.ClientHolderB holder = activity.new ClientHolderB();
                okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
                bodyBuilder.setType(okhttp3.MultipartBody.FORM);
                bodyBuilder.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(activity.getContentResolver()));
                bodyBuilder.addFormDataPart("group_id", activity.groupId);
                bodyBuilder.addFormDataPart("hashtag_name", activity.text);
                okhttp3.MultipartBody BODY = bodyBuilder.build();
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverUrl,
                        "groups/hashtags/set_hashtag_name.php", requestBuilder);
                requestBuilder.method("POST", BODY);
                okhttp3.Request request = requestBuilder.build();
                com.caverock.androidsvg.j.b(holder.client, holder.client, request).enqueue(new HashTagLoadCallback(holder));
            }
        }
        dialog.cancel();
    }
}
