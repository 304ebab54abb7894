/*
 * Stores the selected position of an adapter view in the create-message activity's lastIndex,
 * which the send tap posts as theme_message; clearing the selection keeps the last position.
 */
package tat.example.ildar.seer.groups;

import android.view.View;
import android.widget.AdapterView;

public final class ThemeSelectedListener implements AdapterView.OnItemSelectedListener {

    public final Group_Create_Message_Activity activity;

    public ThemeSelectedListener(Group_Create_Message_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        this.activity.lastIndex = position;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
