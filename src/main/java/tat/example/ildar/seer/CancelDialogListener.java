/*
 * Dialog button handler that cancels the dialog it belongs to; action is stored, but every value,
 * including 0, leads to the same cancel call.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public CancelDialogListener(final int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        switch (action) {
            case 0:
                dialog.cancel();
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}
