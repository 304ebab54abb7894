/*
 * Dialog button handler on the messages screen that cancels its dialog, firing whatever cancel
 * listener that dialog has.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class MessagesCancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        ArrayList list = City_Messages_List_Activity.messageItems;
        dialog.cancel();
    }
}
