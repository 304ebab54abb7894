/*
 * Handles a dialog button by cancelling the dialog; it reads the static serverIndex of
 * Group_Change_Activity first, which does not change the outcome.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class CancelDialogListener2 implements DialogInterface.OnClickListener {

    public CancelDialogListener2() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultServer = Group_Change_Activity.serverIndex;
        // cancel() also fires the dialog's cancel listener, if one is set, before dismissing it.
        dialog.cancel();
    }

}
