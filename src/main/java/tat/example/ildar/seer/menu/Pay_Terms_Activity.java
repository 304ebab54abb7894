/*
 * Shows the payment terms screen, keeps the screen on and plays a quiet click on back once
 * soundEnabled is true. The pool's load listener is handed this activity. onDestroy clears
 * soundEnabled and then releases and nulls the pool, so the flag and pool are reset together.
 */
package tat.example.ildar.seer.menu;

import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;

public class Pay_Terms_Activity extends AppCompatActivity {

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
        setContentView(R.layout.pay_terms_activity);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Uses the builder's default maximum stream count rather than the limit of 10 set on the
        // other screens.
        soundPool = (new SoundPool.Builder()).build();
        soundPool.setOnLoadCompleteListener(new PayTermsSoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);
    }

    @Override
    protected final void onDestroy() {
        soundEnabled = false;
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

}
