/*
 * Sets Pay_Activity_Ru's soundEnabled flag when SoundPool reports that a load has finished,
 * whatever the sample id or load status.
 */
package tat.example.ildar.seer.menu;

import android.media.SoundPool;

public final class PayActivitySoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Pay_Activity_Ru activity;

    public PayActivitySoundLoadListener(Pay_Activity_Ru activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
