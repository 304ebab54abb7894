/*
 * Closes Group_Create_Message_Activity with an OK result whose Intent carries "updatemessage" as
 * the string "true" or "false", depending on the updated flag.
 */
package tat.example.ildar.seer.groups;

import android.app.Activity;
import android.content.Intent;

public final class SetResultRunnable implements Runnable {
    public final Group_Create_Message_Activity activity;
    public final boolean updated;

    public SetResultRunnable(Group_Create_Message_Activity activity, boolean updated) {
        this.activity = activity;
        this.updated = updated;
    }

    @Override
    public void run() {
        int value = Group_Create_Message_Activity.zeroValue;
        Activity group_Create_Message_Activity = this.activity;
        Intent resultIntent = new Intent(group_Create_Message_Activity, Group_Messages_List_Activity.class);
        if (this.updated) {
            resultIntent.putExtra("updatemessage", "true");
        } else {
            resultIntent.putExtra("updatemessage", "false");
        }
        // -1 is the value of Activity.RESULT_OK. setResult has to come before finish() for the
        // caller to receive this Intent.
        group_Create_Message_Activity.setResult(-1, resultIntent);
        group_Create_Message_Activity.finish();
    }
}
