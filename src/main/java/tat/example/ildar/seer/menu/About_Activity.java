/*
 * Shows the about screen with the app version prefixed by "v", keeps the screen on, and plays a
 * quiet click when the user goes back. onCreate builds a SoundPool and loads the click sample.
 * SoundReadyListener sets soundEnabled once the pool reports the load, and onBackPressed plays the
 * click only after that, so a back press during loading is silent. onDestroy releases the pool.
 */
package tat.example.ildar.seer.menu;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;

public class About_Activity extends AppCompatActivity {

    public SoundPool soundPool;
    public boolean soundEnabled;
    public int clickSoundId;

    @Override
    public final void onBackPressed() {
        if (soundEnabled)
            soundPool.play(clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
        finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        TextView version = findViewById(R.id.textViewVersion);
        version.setText("v" + getResources().getString(R.string.application_version));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        soundPool = (new SoundPool.Builder())
                .setMaxStreams(10)
                .build();
        soundPool.setOnLoadCompleteListener(new SoundReadyListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);
    }

    @Override
    protected final void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }

}
