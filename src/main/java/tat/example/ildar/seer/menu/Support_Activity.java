/*
 * Shows the support chat as ten user and admin text pairs, a message field and a send button.
 * onCreate binds the views, loads the click sound and sets the send listener. It also prepares the
 * user name and a title prefix. It then posts the device code and a Russian-locale flag to the
 * support server at once, and SupportRequestCallback handles the asynchronous reply.
 */
package tat.example.ildar.seer.menu;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import tat.example.ildar.seer.MultiActionClickListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.service.DeviceInfo;

public class Support_Activity extends AppCompatActivity {

    public TextView userText1, adminText1, userText2, adminText2, userText3, adminText3, userText4, adminText4,
            userText5, adminText5, userText6, adminText6, userText7, adminText7, userText8, adminText8,
            userText9, adminText9, userText10, adminText10;
    public EditText messageEditText;

    public String userName;
    public String supportTitle;
    public String messageText = "";

    public SoundPool soundPool;
    public boolean soundEnabled;
    public int clickSoundId;
    public static final int DEFAULT_CODE = 0;

    /**
     * 1 when the default locale is exactly "ru_RU", otherwise 0. It is sent as the ru_status form
     * field.
     */
    public int ruStatus;

    public final void playClickSound() {
        if (soundEnabled)
            soundPool.play(clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
    }

    @Override
    public final void onBackPressed() {
        playClickSound();
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support_activity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The match is exact, so "ru" alone or any other region leaves ruStatus at 0.
        if (Locale.getDefault().toString().equals("ru_RU"))
            ruStatus = 1;

        userText1 = findViewById(R.id.textUser1);
        adminText1 = findViewById(R.id.textAdmin1);
        userText2 = findViewById(R.id.textUser2);
        adminText2 = findViewById(R.id.textAdmin2);
        userText3 = findViewById(R.id.textUser3);
        adminText3 = findViewById(R.id.textAdmin3);
        userText4 = findViewById(R.id.textUser4);
        adminText4 = findViewById(R.id.textAdmin4);
        userText5 = findViewById(R.id.textUser5);
        adminText5 = findViewById(R.id.textAdmin5);
        userText6 = findViewById(R.id.textUser6);
        adminText6 = findViewById(R.id.textAdmin6);
        userText7 = findViewById(R.id.textUser7);
        adminText7 = findViewById(R.id.textAdmin7);
        userText8 = findViewById(R.id.textUser8);
        adminText8 = findViewById(R.id.textAdmin8);
        userText9 = findViewById(R.id.textUser9);
        adminText9 = findViewById(R.id.textAdmin9);
        userText10 = findViewById(R.id.textUser10);
        adminText10 = findViewById(R.id.textAdmin10);
        Button otpravitButton = findViewById(R.id.otpravitButton);

        soundPool = (new SoundPool.Builder())
                .setMaxStreams(10)
                .build();
        soundPool.setOnLoadCompleteListener(new SupportSoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        otpravitButton.setOnClickListener(new MultiActionClickListener(this, 2));

        userName = getResources().getString(R.string.user_name);
        // The title string followed by ": ", so a title of "Support" gives "Support: ".
        supportTitle = getResources().getString(R.string.title_support) + ": ";

        final SupportRequester requester = new SupportRequester();
        requester.send();
        
    }

    @Override
    public final void onResume() {
        super.onResume();
        com.google.android.gms.auth.api.signin.a.a(this);
    }

    @Override
    public final void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }

    public final class SupportClientHolder {
        public final Support_Activity activity = Support_Activity.this;
        public final OkHttpClient client = new OkHttpClient();
    }

    /**
     * An inner class, so send reads the enclosing activity's content resolver, resources and
     * ruStatus directly. Each instance creates its own OkHttpClient.
     */
    public final class SupportRequester {
        public final Support_Activity activity = Support_Activity.this;

        public final OkHttpClient client = new OkHttpClient();

        // Loads the support conversation for this device
        public final void send() {
            // A multipart form with two text fields: user_id from DeviceInfo.getDeviceCode and
            // ru_status as "0" or "1".
            MultipartBody.Builder formBuilder = new MultipartBody.Builder();
            formBuilder.setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("user_id", DeviceInfo.getDeviceCode(getContentResolver()));
            formBuilder.addFormDataPart("ru_status", String.valueOf(ruStatus));
            MultipartBody requestBody = formBuilder.build();

            Request.Builder requestBuilder = new Request.Builder();
            // The fixed path is appended directly to the support_server string, so that resource
            // must end with "/" for the URL to be well formed.
            requestBuilder.url(getResources().getString(R.string.support_server) + "app/v2/users/support/load_support_response.php");
            requestBuilder.method("POST", requestBody);
            Request request = requestBuilder.build();

            // The object built from this client and request is enqueued with a
            // SupportRequestCallback holding this requester, so send returns without waiting for
            // the server.
            com.caverock.androidsvg.j.b(client, client, request)
                    .enqueue(new SupportRequestCallback(this));

        }

    }

}
