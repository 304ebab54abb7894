/*
 * Sets Support_Activity's soundEnabled flag when SoundPool reports that a load has finished,
 * whatever the sample id or load status.
 */
package tat.example.ildar.seer.menu;

import android.media.SoundPool;

public final class SupportSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Support_Activity activity;

    public SupportSoundLoadListener(Support_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
