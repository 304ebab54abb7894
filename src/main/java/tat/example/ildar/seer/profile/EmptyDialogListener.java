package tat.example.ildar.seer.profile;

import android.content.DialogInterface;

/**
 * A button listener with no action, for dialogs that only need to close.
 */
public final class EmptyDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog closes by itself
    }
}
