/*
 * Sets My_Profile_Activity's soundEnabled flag when SoundPool reports that a load has finished,
 * whatever the sample id or load status.
 */
package tat.example.ildar.seer.profile;

import android.media.SoundPool;

public final class MyProfileSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final My_Profile_Activity activity;

    public MyProfileSoundLoadListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        activity.soundEnabled = true;
    }
}
