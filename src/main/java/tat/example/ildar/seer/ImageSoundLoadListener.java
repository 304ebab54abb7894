/*
 * Records on the image activity that a SoundPool sample finished loading, by setting its
 * soundLoaded flag whatever sampleId or status is reported.
 */
package tat.example.ildar.seer;

import android.media.SoundPool;

public final class ImageSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final Open_Image_Activity imageActivity;

    public ImageSoundLoadListener(Open_Image_Activity imageActivity) {
        this.imageActivity = imageActivity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        imageActivity.soundLoaded = true;
    }
}
