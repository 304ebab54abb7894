/*
 * Sets soundEnabled on the city messages screen once SoundPool reports that a sample has loaded;
 * the load status is not consulted.
 */
package tat.example.ildar.seer.cities;

import android.media.SoundPool;

public final class SoundReadyListener implements SoundPool.OnLoadCompleteListener {
    public final City_Messages_List_Activity activity;

    public SoundReadyListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
