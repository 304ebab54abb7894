/*
 * A dialog button listener that does nothing, so a click only closes the dialog by the default
 * behaviour.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class CreateDialogClickListener implements
        android.content.DialogInterface.OnClickListener {

    // Nothing to do on click
    @Override
    public final void onClick(DialogInterface dialog, int which) { }
}
