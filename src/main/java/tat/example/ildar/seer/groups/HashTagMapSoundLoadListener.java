/*
 * Sets the activity's soundReady flag when the sound pool finishes loading a sample, whatever the
 * status or sample id; SoundPlayClickListener checks this flag before playing.
 */
package tat.example.ildar.seer.groups;

import android.media.SoundPool;

public final class HashTagMapSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Group_HashTag_Map_Activity activity;

    public HashTagMapSoundLoadListener(Group_HashTag_Map_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool pool, int sampleId, int status) {
        activity.soundReady = true;
    }
}
