/*
 * Reacts when the main activity's bottom sheet is hidden. It posts UI work and, if a reload was
 * requested, starts a marker task for the saved position.
 */
package tat.example.ildar.seer;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final Main_Activity activity;

    public BottomSheetStateListener(Main_Activity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int i) {
        // 5 is the hidden state
        if (i == 5) {
            this.activity.runOnUiThread(new ru.cydatia.sdk.t(1, this));
            // The flag is cleared right after the task starts, so each request causes only one
            // reload until the flag is set again.
            if (this.activity.reloadOnSheetHidden) {
                Main_Activity.MarkerTask.execute(this.activity.new MarkerTask(), this.activity.reloadLatitude, this.activity.reloadLongitude);
                this.activity.reloadOnSheetHidden = false;
            }
        }
    }
}
