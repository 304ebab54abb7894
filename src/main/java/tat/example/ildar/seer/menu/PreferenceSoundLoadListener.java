/*
 * Sets Preference_Activity's soundEnabled flag when SoundPool reports that a load has finished,
 * whatever the sample id or load status.
 */
package tat.example.ildar.seer.menu;

import android.media.SoundPool;

public final class PreferenceSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Preference_Activity activity;

    public PreferenceSoundLoadListener(Preference_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
