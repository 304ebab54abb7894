/*
 * Turns sound on for the comments activity once its SoundPool reports that a sample has finished
 * loading.
 */
package tat.example.ildar.seer.cities;

import android.media.SoundPool;

public final class CityCommentsSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final City_Comments_List_Activity activity;

    public CityCommentsSoundLoadListener(City_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // The status argument is not read, so the flag is set for every completed load, whatever
        // its status.
        activity.soundEnabled = true;
    }
}
