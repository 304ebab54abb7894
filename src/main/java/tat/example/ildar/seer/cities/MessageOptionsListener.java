/*
 * Click handler for message rows of two lists, chosen by type. Type 0 opens
 * City_Comments_List_Activity for a city message and sets reloadLikes. Any other type builds an
 * options dialog for a group message, with three menus: delete only for the author, delete plus
 * block or unblock for the user matching adminId, and report plus block or unblock for everyone
 * else. Every group branch stores the message id on the activity before the dialog is shown.
 */
package tat.example.ildar.seer.cities;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.GroupMessageDialogListener;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.groups.MessageDeleteDialogListener;
import tat.example.ildar.seer.groups.MessageReportOrBlockDialogListener;

public final class MessageOptionsListener implements View.OnClickListener {
    public final int type; public final Object target; public final Object extra;
    public MessageOptionsListener(Object owner, int type, Object item) { this.type = type; this.target = owner; this.extra = item; }

    @Override
    public final void onClick(View v) {
        Object extra = this.extra; Object owner = this.target;
        switch (type) {
            case 0: {
                City_Messages_List_Activity.MessageAdapter holder = (City_Messages_List_Activity.MessageAdapter) owner;
                City_Messages_List_Activity a = holder.activity;
                a.playClickSound();
                Intent intent = new Intent(a, City_Comments_List_Activity.class);
                intent.putExtra("server", a.serverId);
                intent.putExtra("messageid", String.valueOf(((City_Messages_List_Activity.Message) extra).messageId));
                intent.putExtra("vipstatus", a.vipStatus);
                // This launch sends the same extras as the type 0 path of MessageClickListener.
                // Both must agree with what City_Comments_List_Activity reads.
                a.reloadLikes = true;
                a.startActivity(intent);
                return;
            }
            default: {
                Group_Messages_List_Activity.MessageItemHolder holder = (Group_Messages_List_Activity.MessageItemHolder) owner;
                Group_Messages_List_Activity a = holder.activity;
                a.playClickSound();
                Group_Messages_List_Activity.MessageItem item = (Group_Messages_List_Activity.MessageItem) extra;
                // The author id is compared as a string with the current user's id. A null
                // avatarUserId throws here.
                boolean ownMessage = item.avatarUserId.equals(a.getUserId());
                // mediaServer is handed to the delete and admin listeners as their string
                // argument. The report path does not receive it.
                String messageKey = item.mediaServer;
                String messageId = item.messageId;
                // The author check comes first, so an author who also matches adminId gets only
                // delete.
                if (ownMessage) {
                    // MessageDeleteDialogListener is not given the message id, so it is stored on
                    // the activity before the dialog is shown.
                    a.messageId = messageId;
                    String[] items = {a.getResources().getString(R.string.delete_text)};
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(a);
                    builder.setItems(items, new MessageDeleteDialogListener(a, messageKey));
                    builder.setCancelable(true);
                    builder.create().show();
                } else {
                    // adminId is compared by string equality with the current user id. A null
                    // adminId throws here.
                    boolean isAdmin = a.adminId.equals(a.getUserId());
                    long authorId = item.userId;
                    if (isAdmin) {
                        String authorIdText = String.valueOf(authorId);
                        // isBlockedUser is queried once. Its result both picks the label and goes
                        // to the listener, so the dialog acts on the state at build time.
                        boolean blocked = Group_Messages_List_Activity.isBlockedUser(a, String.valueOf(authorId));
                        a.messageId = messageId;
                        String deleteText = a.getResources().getString(R.string.delete_text);
                        String blockText = blocked ? a.getResources().getString(R.string.unblock_message_text)
                                : a.getResources().getString(R.string.block_message_text);
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(a);
                        // Item 0 is delete and item 1 is block or unblock for the author.
                        builder.setItems(new String[]{deleteText, blockText}, new GroupMessageDialogListener(a, messageKey, blocked, authorIdText));
                        builder.setCancelable(true);
                        builder.create().show();
                    } else {
                        String authorIdText = String.valueOf(authorId);
                        boolean blocked = Group_Messages_List_Activity.isBlockedUser(a, String.valueOf(authorId));
                        a.messageId = messageId;
                        String reportText = a.getResources().getString(R.string.report_message_text);
                        String blockText = blocked ? a.getResources().getString(R.string.unblock_message_text)
                                : a.getResources().getString(R.string.block_message_text);
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(a);
                        // Item 0 is report and item 1 is block or unblock. The listener gets the
                        // author id as text plus the blocked flag.
                        builder.setItems(new String[]{reportText, blockText}, new MessageReportOrBlockDialogListener(a, blocked, authorIdText));
                        builder.setCancelable(true);
                        builder.create().show();
                    }
                }
                return;
            }
        }
    }
}
