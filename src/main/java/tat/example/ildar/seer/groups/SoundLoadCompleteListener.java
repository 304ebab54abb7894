/*
 * Sets the followers list activity's soundEnabled flag when the SoundPool reports that a load has
 * finished.
 */
package tat.example.ildar.seer.groups;

import android.media.SoundPool;

public final class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {
    public final Group_Followers_List_Activity activity;

    public SoundLoadCompleteListener(Group_Followers_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Set for any sampleId and status, so a load reported with a non-zero status also enables
        // sound.
        activity.soundEnabled = true;
    }

}
