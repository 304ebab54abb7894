/*
 * Routes a dialog button press to one of the main activity's actions, based on the action code
 * fixed at construction.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class MainActionClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Main_Activity activity;

    public MainActionClickListener(Main_Activity mainActivity, int action) {
        this.activity = mainActivity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Main_Activity mainActivity = this.activity;
        int action = this.action;
        // Code 1 starts the primary action and code 2 the secondary one. Any other code does
        // nothing.
        if (action == 1) {
            mainActivity.startPrimaryAction();
        } else if (action == 2) {
            mainActivity.startSecondaryAction();
        }
    }
}
