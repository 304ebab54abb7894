/*
 * Dialog button handler that cancels its dialog, whatever button index is passed in.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
    }
}
