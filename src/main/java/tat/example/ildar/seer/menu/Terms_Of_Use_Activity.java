/*
 * Shows the terms of use with an accept button, keeps the screen on and plays a quiet click on
 * back once soundEnabled is true. It opens the private "mysettings" preferences, the same file the
 * payment screen writes its subscription flag to. It hides the accept button when the stored int
 * "termsofuse" is exactly 1. The button's listener is created with this activity, a 2 and the
 * button itself.
 */
package tat.example.ildar.seer.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.impl.B2;

import tat.example.ildar.seer.R;

public class Terms_Of_Use_Activity extends AppCompatActivity {

    public SoundPool soundPool;
    public boolean soundEnabled;
    public int clickSoundId;
    public SharedPreferences preferences;

    @Override
    public final void onBackPressed() {
        if (soundEnabled)
            soundPool.play(clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_of_use_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The preferences are kept in a field so the whole screen reads the same "mysettings" file
        // the payment screen writes to.
        preferences = getSharedPreferences("mysettings", Context.MODE_PRIVATE);

        soundPool = (new SoundPool.Builder())
                .setMaxStreams(10)
                .build();
        soundPool.setOnLoadCompleteListener(new TermsOfUseSoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        Button accept = findViewById(R.id.accept);
        accept.setOnClickListener(new B2(this, 2, accept));

        // The button stays visible when the key is missing, 0 or any value other than 1.
        if (preferences.contains("termsofuse") && preferences.getInt("termsofuse", 0) == 1) {
            accept.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

}
