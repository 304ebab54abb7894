/*
 * Reacts to the SoundPool finishing a load by setting sound_allowed on the comments activity to
 * true.
 */
package tat.example.ildar.seer.groups;

import android.media.SoundPool;

// sozdaem class slushatelia okonchania zagruzki zvukovogo pula
public final class GroupCommentsSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final Group_Comments_List_Activity activity;

    public GroupCommentsSoundLoadListener(Group_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // The sample id and status are not checked, so any completed load sets the flag.
        activity.sound_allowed = true;
    }
}
