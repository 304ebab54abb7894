/*
 * SoundPool calls this once a sample has loaded; it sets soundEnabled on the groups list screen
 * without looking at the status it receives.
 */
package tat.example.ildar.seer.groups;

import android.media.SoundPool;

public final class GroupsSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final Groups_List_Activity activity;

    public GroupsSoundLoadListener(Groups_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
