/*
 * Handles a dialog button press in one of two modes. Mode 0 leaves the dialog untouched, and any
 * other mode cancels it. The pressed button index is ignored in both cases.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogCancelListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                ArrayList<Group_Messages_List_Activity.MessageItem> arrayList = Group_Messages_List_Activity.messageItems;
                break;
            default:
                ArrayList arrayList2 = Groups_List_Activity.groupList;
                // cancel() closes the dialog and notifies its cancel listener, if one is set.
                dialogInterface.cancel();
                break;
        }
    }
}
