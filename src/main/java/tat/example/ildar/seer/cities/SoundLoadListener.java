/*
 * Marks a screen's click sound as ready when its SoundPool finishes loading, picked by the type.
 * Type 0 sets uploading on the city message-creation screen, which SendMessageClickListener checks
 * before playing. Any other type sets soundEnabled on the group message-creation screen.
 */
package tat.example.ildar.seer.cities;

import android.media.SoundPool;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    /**
     * The activity passed in must be the class its type's branch casts to.
     */
    public final int type;
    public final androidx.appcompat.app.AppCompatActivity myObj;

    public SoundLoadListener(androidx.appcompat.app.AppCompatActivity activity, int type) {
        this.type = type;
        this.myObj = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        switch (this.type) {
            case 0:
                ((City_Create_Message_Activity) this.myObj).uploading = true;
                return;
            default:
                ((Group_Create_Message_Activity) this.myObj).soundEnabled = true;
                return;
        }
    }
}
