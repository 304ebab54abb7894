/*
 * When the premium-range dialog is cancelled, clears the activity's loaded flag, which
 * SeekBarListener checks, so the dialog can appear again on the next blocked change.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

public final class DiapasonCancelListener implements DialogInterface.OnCancelListener {
    public final City_Messages_List_Activity activity;

    public DiapasonCancelListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.loaded = false;
    }
}
