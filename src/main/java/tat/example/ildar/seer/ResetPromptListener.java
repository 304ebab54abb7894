/*
 * Dialog button handler for Main_Activity that plays the click sound, cancels the dialog and
 * clears connectivityPanelShown, the flag PermissionDialogListener's connectivity branch can set.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class ResetPromptListener implements DialogInterface.OnClickListener{

    public final Main_Activity activity;

    public ResetPromptListener(final Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClickSound();
        dialog.cancel();
        activity.connectivityPanelShown=false;
    }
}
