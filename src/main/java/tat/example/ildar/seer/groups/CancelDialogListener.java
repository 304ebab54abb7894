/*
 * Cancels the dialog whose button was pressed, whichever button index is passed.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface d, int i) {
        d.cancel();
    }
}
