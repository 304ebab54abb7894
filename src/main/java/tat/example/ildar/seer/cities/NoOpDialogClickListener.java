/*
 * Dialog click handler tied to the city comments screen that does nothing when a button or item is
 * pressed.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        ArrayList list = City_Comments_List_Activity.comments;
    }
}
