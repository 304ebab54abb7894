package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    /**
     * Any int is accepted. Zero and every other value behave alike on click.
     */
    public DialogClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do for either mode; the dialog closes itself
        switch (mode) {
            case 0:
                break;

            default:
                break;
        }
    }
}
