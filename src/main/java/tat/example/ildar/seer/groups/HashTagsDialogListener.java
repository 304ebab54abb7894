/*
 * Dialog button handler that only plays the hashtag screen's click sound and does nothing else
 * with the dialog or the chosen button.
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;

public final class HashTagsDialogListener implements DialogInterface.OnClickListener {
    public final Group_HashTags_List_Activity activity;

    public HashTagsDialogListener(Group_HashTags_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.playClick();
    }
}
