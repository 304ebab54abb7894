/*
 * Sets the main activity's soundLoaded flag once SoundPool reports a sample load complete,
 * ignoring the sample id and the load status.
 */
package tat.example.ildar.seer;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Main_Activity activity;

    public SoundLoadListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundLoaded = true;
    }
}
