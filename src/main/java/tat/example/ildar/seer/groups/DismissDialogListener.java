/*
 * Dialog button handler that only cancels its dialog, whichever button index it gets.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
