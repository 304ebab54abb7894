/*
 * SoundPool load listener that sets the activity's soundLoaded flag when any sample finishes
 * loading, whatever its sampleId or status.
 */
package tat.example.ildar.seer.profile;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	public final Other_Profile_Activity activity;

	public SoundLoadListener(Other_Profile_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		activity.soundLoaded = true;
	}
}
