/*
 * SoundPool load listener for the content viewer; once a sample has loaded, it sets soundEnabled
 * and ignores the status code it is given.
 */
package tat.example.ildar.seer.groups;

import android.media.SoundPool;

public final class OpenContentSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final Group_Open_Content_Activity activity;

    public OpenContentSoundLoadListener(Group_Open_Content_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
