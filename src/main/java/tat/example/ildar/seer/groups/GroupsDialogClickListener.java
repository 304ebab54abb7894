/*
 * Dialog click listener that takes no action for any button index.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class GroupsDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        // deistvii net
    }
}
