/*
 * Dialog button handler for the city comments screen that plays the click sound and then cancels
 * the dialog that reported the click. The which argument is ignored.
 */
package tat.example.ildar.seer.cities;

import android.content.DialogInterface;

public final class CommentCancelListener implements DialogInterface.OnClickListener {
    public final City_Comments_List_Activity activity;
    public CommentCancelListener(City_Comments_List_Activity activity) { this.activity = activity; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        City_Comments_List_Activity activity = this.activity;
        activity.playClickSound();
        dialog.cancel();
    }
}
