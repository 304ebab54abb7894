/*
 * Acts on the choice made in a group's options dialog. Item 0 opens Group_Change_Activity for the
 * group and marks the activity for refresh. Item 1 opens Group_HashTags_List_Activity with the
 * group and the activity's coordinates. Any other index does nothing. Both choices play the click
 * sound first and pass the activity's serverType under the key "server".
 */
package tat.example.ildar.seer.groups;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

public final class MessageOptionsDialogListener implements DialogInterface.OnClickListener {
    public final Group_Messages_List_Activity activity;
    public final String groupId;

    public MessageOptionsDialogListener(Group_Messages_List_Activity activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList<Group_Messages_List_Activity.MessageItem> arrayList = Group_Messages_List_Activity.messageItems;
        Group_Messages_List_Activity groupMessagesListActivity = this.activity;
        String str = this.groupId;
        // i is the index of the selected dialog item.
        if (i != 0) {
            if (i != 1) {
                // getClass() only throws NullPointerException for a null activity; otherwise
                // nothing happens for this index.
                groupMessagesListActivity.getClass();
                return;
            }
            groupMessagesListActivity.playClickSound();
            Intent intent = new Intent(groupMessagesListActivity, Group_HashTags_List_Activity.class);
            intent.putExtra("server", groupMessagesListActivity.serverType);
            intent.putExtra("groupid", str);
            // lat and lon are sent as strings via String.valueOf, so the receiving screen has to
            // read them with getStringExtra.
            intent.putExtra("lat", String.valueOf(groupMessagesListActivity.lat));
            intent.putExtra("lon", String.valueOf(groupMessagesListActivity.lon));
            intent.putExtra("control", 1);
            groupMessagesListActivity.startActivity(intent);
            return;
        }
        groupMessagesListActivity.playClickSound();
        // needsRefresh is set before Group_Change_Activity starts, so it is already true while
        // that screen is open.
        groupMessagesListActivity.needsRefresh = true;
        Intent intent2 = new Intent(groupMessagesListActivity, Group_Change_Activity.class);
        intent2.putExtra("server", groupMessagesListActivity.serverType);
        intent2.putExtra("groupid", str);
        groupMessagesListActivity.startActivity(intent2);
    }
}
