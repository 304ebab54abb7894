/*
 * Marks sound playback as ready once a SoundPool finishes loading a sample, by setting
 * soundEnabled on whichever activity it was built with.
 */
package tat.example.ildar.seer.cities;

import android.media.SoundPool;

import tat.example.ildar.seer.menu.Menu_Activity;

public final class CitiesOrMenuSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    /**
     * Kind 0 means owner is a Cities_List_Activity, and any other value means a Menu_Activity, so
     * a mismatched pair fails with ClassCastException when the load completes.
     */
    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public CitiesOrMenuSoundLoadListener(androidx.appcompat.app.AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.media.SoundPool.OnLoadCompleteListener
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        switch (this.kind) {
            case 0:
                ((Cities_List_Activity)this.owner).soundEnabled = true;
                return;
            default:
                ((Menu_Activity) this.owner).soundEnabled = true;
                return;
        }
    }
}
