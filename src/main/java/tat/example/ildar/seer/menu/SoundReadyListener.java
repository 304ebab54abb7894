/*
 * Sets the About screen's soundEnabled to true as soon as the SoundPool reports a completed load,
 * whatever the sample id or status.
 */
package tat.example.ildar.seer.menu;

import android.media.SoundPool;

public final class SoundReadyListener implements SoundPool.OnLoadCompleteListener {
    public SoundReadyListener(final About_Activity activity) {
        super();
        this.activity = activity;
    }

    public final About_Activity activity;

    @Override
    public final void onLoadComplete(SoundPool pool, final int sampleId, final int status) {
        activity.soundEnabled = true;
    }
}
