/*
 * Shows the privacy screen, keeps the screen on and plays a quiet click on back once soundEnabled
 * is true. onCreate loads the click sound into a SoundPool whose load listener is handed this
 * activity. It then makes the privacy button visible and gives it a click listener built with this
 * activity. onDestroy releases the pool only if it was created.
 */
package tat.example.ildar.seer.menu;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;

public class Privacy_Activity extends AppCompatActivity {

    public SoundPool soundPool;
    public boolean soundEnabled;
    public int clickSoundId;
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onBackPressed() {
        if (soundEnabled)
            soundPool.play(clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_activity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        Button privacyButton = findViewById(R.id.privacyButton);

        soundPool = (new SoundPool.Builder())
                .setMaxStreams(10)
                .build();
        soundPool.setOnLoadCompleteListener(new PrivacySoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        getIntent();
        // The button is made visible on every start, whatever the layout's default and whatever
        // the launching intent carries.
        privacyButton.setVisibility(View.VISIBLE);
        privacyButton.setOnClickListener(new com.yandex.div.internal.widget.menu.a(2, this));
    }

    @Override
    protected void onDestroy() {
        if (soundPool != null)
            soundPool.release();
        super.onDestroy();
    }

}
