/*
 * Shows the help screen, puts the second FAQ string into one text view, keeps the screen on and
 * plays a quiet click on back. The click is loaded into a SoundPool whose load listener is handed
 * this activity. Playback is gated by soundEnabled, which this class never sets to true itself.
 * onDestroy releases the pool only if it was created.
 */
package tat.example.ildar.seer.menu;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;

public class Help_Activity extends AppCompatActivity {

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
        setContentView(R.layout.help_activity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        soundPool = (new SoundPool.Builder())
                .setMaxStreams(10)
                .build();
        soundPool.setOnLoadCompleteListener(new HelpSoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);

        TextView faq = findViewById(R.id.textView4);
        faq.setText(R.string.faq2);
    }

    @Override
    protected final void onDestroy() {
        if (soundPool != null)
            soundPool.release();
        super.onDestroy();
    }

}
