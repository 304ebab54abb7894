/*
 * Cancels the dialog when a button using this listener is pressed, whatever value which has, so
 * the dialog's cancel handling runs rather than a plain dismiss.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int requestCode = Main_Activity.requestCode;
        dialog.cancel();
    }
}
