/*
 * Dialog button handler that only cancels the dialog it was clicked in.
 */
package tat.example.ildar.seer.profile;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
