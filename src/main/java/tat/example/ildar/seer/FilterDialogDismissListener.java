package tat.example.ildar.seer;

import android.content.DialogInterface;

/**
 * Closing the marker filter dialog (DispatchClickListener 1) applies the kinds switched in it.
 */
public final class FilterDialogDismissListener implements DialogInterface.OnDismissListener {
    public final Main_Activity activity;

    public FilterDialogDismissListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.applyFilter();
    }
}
