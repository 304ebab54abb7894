/*
 * When a dialog choice is clicked, plays the click sound at volume 0.12 on both channels, priority
 * 1, with no loop and at normal rate, but only after HashTagMapSoundLoadListener has set
 * soundReady.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class SoundPlayClickListener implements DialogInterface.OnClickListener {
    public final Group_HashTag_Map_Activity activity;

    public SoundPlayClickListener(Group_HashTag_Map_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (activity.soundReady) {
            activity.soundPool.play(activity.clickSoundId, 0.12f, 0.12f, 1, 0, 1f);
        }
    }
}
