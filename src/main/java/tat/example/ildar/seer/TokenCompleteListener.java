/*
 * Handles a finished Task whose result is read as a String token. On success it stores the token
 * on the activity. If the token is non-empty, it sets tokenReceived and POSTs a multipart form
 * with the user id, token, language, platform, OS and app details, belongServer and the time-zone
 * offset. The response is handed to EmptyResponseCallback3. A failed task changes nothing, and
 * MapReadyHandler also passes an instance of this class to the map.
 */
package tat.example.ildar.seer;

import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TokenCompleteListener implements com.google.android.gms.maps.b.e, com.google.android.gms.tasks.c {
    public final Main_Activity activity;

    public TokenCompleteListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.gms.tasks.c
    public void onComplete(Task task) {
        int state = Main_Activity.initState;
        Main_Activity mainActivity = activity;
        mainActivity.getClass();
        // The result is read as a String token only when the task succeeded.
        if (task.isSuccessful()) {
            String token = (String) task.getResult();
            mainActivity.userToken = token;
            // An empty token is still stored in userToken, but tokenReceived is left as it was and
            // nothing is sent.
            if (!token.equals("")) {
                mainActivity.tokenReceived = true;
                Main_Activity.HttpHolder httpHolder = mainActivity.new HttpHolder();
                okhttp3.MultipartBody.Builder bodyBuilder = new okhttp3.MultipartBody.Builder();
                bodyBuilder.setType(okhttp3.MultipartBody.FORM);
                int innerState = Main_Activity.initState;
                bodyBuilder.addFormDataPart("user_id", mainActivity.getUserId());
                bodyBuilder.addFormDataPart("user_token", mainActivity.userToken);
                String language = Locale.getDefault().getLanguage();
                // When getLanguage returns an empty string, the three-letter ISO code of the
                // default locale is sent instead.
                bodyBuilder.addFormDataPart("lang", language.equals("") ? Locale.getDefault().getISO3Language() : language);
                bodyBuilder.addFormDataPart("platform", mainActivity.getResources().getString(R.string.application_platform));
                bodyBuilder.addFormDataPart("os_version", tat.example.ildar.seer.service.DeviceInfo.getOsVersion());
                bodyBuilder.addFormDataPart("app_name", mainActivity.getResources().getString(R.string.application_name));
                bodyBuilder.addFormDataPart("app_version", mainActivity.getResources().getString(R.string.application_version));
                bodyBuilder.addFormDataPart("app_build", mainActivity.getResources().getString(R.string.application_build));
                bodyBuilder.addFormDataPart("belong_server", mainActivity.belongServer);
                // Offset from UTC in hours
                bodyBuilder.addFormDataPart("time_zone", String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()) / 3.6E06));
                // server_repeat is always sent, with an empty value.
                bodyBuilder.addFormDataPart("server_repeat", "");
                okhttp3.MultipartBody body = bodyBuilder.build();
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                // z.a receives serverUrl and the "users/user_token.php" path together with the
                // request builder before the POST body is attached.
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), mainActivity.serverUrl, "users/user_token.php", requestBuilder);
                requestBuilder.method("POST", body);
                okhttp3.Request request = requestBuilder.build();
                okhttp3.OkHttpClient client = httpHolder.client;
                com.caverock.androidsvg.j.b(client, client, request).enqueue(new EmptyResponseCallback3());
            }
        }
    }
}
