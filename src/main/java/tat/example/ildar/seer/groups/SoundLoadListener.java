/*
 * Sets soundEnabled on the Group_Messages_List_Activity when SoundPool reports a finished load.
 * sampleId and status are not checked, so any completed load sets the flag.
 */
package tat.example.ildar.seer.groups;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Group_Messages_List_Activity activity;

    public SoundLoadListener(Group_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
