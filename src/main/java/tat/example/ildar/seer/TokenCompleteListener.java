package tat.example.ildar.seer;

import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Receives the completed token task. A non-empty token is recorded and registered with the server
 * together with device and app details.
 */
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
            // userToken is stored even when empty, but only a non-empty token sets tokenReceived
            // and is sent.
            mainActivity.userToken = token;
            if (!token.equals("")) {
                mainActivity.tokenReceived = true;
                Main_Activity.HttpHolder httpHolder = mainActivity.new HttpHolder();
                okhttp3.x.a bodyBuilder = new okhttp3.x.a();
                bodyBuilder.c(okhttp3.x.f);
                int innerState = Main_Activity.initState;
                bodyBuilder.a("user_id", mainActivity.getUserId());
                bodyBuilder.a("user_token", mainActivity.userToken);
                String language = Locale.getDefault().getLanguage();
                // If the default locale has no language code, its ISO3 language is sent instead.
                bodyBuilder.a("lang", language.equals("") ? Locale.getDefault().getISO3Language() : language);
                bodyBuilder.a("platform", mainActivity.getResources().getString(R.string.application_platform));
                bodyBuilder.a("os_version", tat.example.ildar.seer.service.DeviceInfo.getOsVersion());
                bodyBuilder.a("app_name", mainActivity.getResources().getString(R.string.application_name));
                bodyBuilder.a("app_version", mainActivity.getResources().getString(R.string.application_version));
                bodyBuilder.a("app_build", mainActivity.getResources().getString(R.string.application_build));
                // time_zone is computed for the current instant, so daylight saving is included.
                // The double division gives, for example, 10800000 / 3.6E06 = "3.0" for UTC+3 and
                // "5.5" for UTC+5:30.
                bodyBuilder.a("belong_server", mainActivity.belongServer);
                // Offset from UTC in hours
                bodyBuilder.a("time_zone", String.valueOf(TimeZone.getDefault().getOffset(new Date().getTime()) / 3.6E06));
                // server_repeat is always sent empty here.
                bodyBuilder.a("server_repeat", "");
                okhttp3.x body = bodyBuilder.b();
                okhttp3.A.a requestBuilder = new okhttp3.A.a();
                com.google.android.exoplayer2.analytics.z.a(new StringBuilder(), mainActivity.serverUrl, "users/user_token.php", requestBuilder);
                requestBuilder.c("POST", body);
                okhttp3.A request = requestBuilder.a();
                okhttp3.y client = httpHolder.client;
                com.caverock.androidsvg.j.b(client, client, request).d(new EmptyResponseCallback3());
            }
        }
    }
}
