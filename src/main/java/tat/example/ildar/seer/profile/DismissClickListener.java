/*
 * Dialog button handler whose click reads Other_Profile_Activity.DEFAULT_INT into a local and
 * changes no state.
 */
package tat.example.ildar.seer.profile;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int current = Other_Profile_Activity.DEFAULT_INT;
    }
}
