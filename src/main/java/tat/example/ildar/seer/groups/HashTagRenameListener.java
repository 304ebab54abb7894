package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tat.example.ildar.seer.service.DeviceInfo;

// sozdaem class slushatelia knopki pereimenovaniia hashtega
public final class HashTagRenameListener implements DialogInterface.OnClickListener {
    public final Group_HashTags_List_Activity activity;

    public HashTagRenameListener(Group_HashTags_List_Activity activity) {
        this.activity = activity;
    }

    /**
     * The list is refreshed and the dialog cancelled on every click. The rename request is sent
     * only for non-empty text other than "0".
     */
    @Override
    public final void onClick(DialogInterface d, int which) {
        // vizivaem proceduru obnovlenia spiska
        activity.refreshList();
        // esli dlina vvedennogo teksta bolse 0
        if (activity.editText.getText().toString().length() > 0) {
            // poluchaem vvedennoe imia hashtega
            String answer = activity.editText.getText().toString();
            // esli tekst ne raven 0
            if (!answer.equals("0")) {
                // prisvaevaem peremennoi znachenie teksta
                activity.text = answer;
                // sozdaem obekt s klientom okhttp
                Group_HashTags_List_Activity.ClientHolderA clientTask = activity.new ClientHolderA();
                // sozdaem peremennuiu formu okhttp
                MultipartBody.Builder formBuilder = new MultipartBody.Builder();
                formBuilder.setType(MultipartBody.FORM);
                // The server identifies the user by the device code rather than by an account id.
                formBuilder.addFormDataPart("user_id", DeviceInfo.getAltDeviceCode(activity.getContentResolver()));
                // nomer hashtega
                formBuilder.addFormDataPart("hashtag_id", activity.hashTagName);
                // novoe imia hashtega
                formBuilder.addFormDataPart("hashtag_name", activity.text);
                // sozdaem zakonchenuiu formu peremennoi
                MultipartBody formBody = formBuilder.build();
                // sozdaem zapros v variable request
                Request.Builder builder = new Request.Builder();
                // ukazivaem url dla zaprosa
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), activity.serverUrl,
                        "groups/hashtags/change_hashtag_name.php", builder);
                // metod zaprosa
                builder.method("POST", formBody);
                // sozdaem v peremennoi request tip zaprosa
                Request request = builder.build();
                // sozdaem zapros k servernoi chasti i peredaem emu variable request
                OkHttpClient client = clientTask.client;
                // The request runs off the caller, and its response is handled by
                // HashTagUpdateCallback.
                com.caverock.androidsvg.j.b(client, client, request).enqueue(new HashTagUpdateCallback(clientTask));
            }
        }
        // zakrivaem dialog
        d.cancel();
    }
}
