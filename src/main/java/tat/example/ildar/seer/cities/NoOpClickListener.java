/*
 * Dialog click handler for the messages screen that takes no action of its own.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ArrayList list = City_Messages_List_Activity.messageItems;
    }
}
