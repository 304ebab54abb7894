/*
 * Marks the feed screen's sounds as usable by setting soundEnabled once the SoundPool reports that
 * a load has finished.
 */
package tat.example.ildar.seer.feed;

import android.media.SoundPool;

public final class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {
    public final Feed_Posts_List_Activity activity;

    public SoundLoadCompleteListener(Feed_Posts_List_Activity feed_Posts_List_Activity) {
        this.activity = feed_Posts_List_Activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // The flag is set for every completed load, whatever the status value.
        this.activity.soundEnabled = true;
    }
}
