/*
 * Shows the app settings from the preference_activity XML through the framework PreferenceActivity
 * and PreferenceFragment APIs, keeps the screen on and plays a quiet click on back. onCreate puts
 * a new SettingsFragment in place of the window content and then builds the click SoundPool. The
 * fragment's own onCreate inflates the preferences. onDestroy releases and nulls the pool and
 * clears soundEnabled, which onBackPressed checks before playing.
 */
package tat.example.ildar.seer.menu;

import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.view.WindowManager;

import tat.example.ildar.seer.R;

@SuppressWarnings("deprecation")
public class Preference_Activity extends PreferenceActivity {

    public SoundPool soundPool;
    public boolean soundEnabled;
    public int clickSoundId;

    @Override
    public final void onBackPressed() {
        if (soundEnabled)
            soundPool.play(clickSoundId, 0.12F, 0.12F, 1, 0, 1.0F);
        finish();
    }

    /**
     * The fragment is public and static so the framework can recreate it by class name through its
     * no-argument constructor after a configuration change.
     */
    public static final class SettingsFragment extends PreferenceFragment {
        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preference_activity);
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Replacing android.R.id.content puts the fragment in place of the whole content area. On
        // recreation this runs again, and a new fragment replaces the restored one.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new Preference_Activity.SettingsFragment()).commit();

        soundPool = (new SoundPool.Builder())
                .setMaxStreams(10)
                .build();
        soundPool.setOnLoadCompleteListener(new PreferenceSoundLoadListener(this));
        clickSoundId = soundPool.load(this, R.raw.click, 1);
    }

    @Override
    protected void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        soundEnabled = false;
        super.onDestroy();
    }
}
