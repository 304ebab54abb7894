/*
 * Chooses the options dialog from who wrote the message. Both city branches store the message id
 * in selectedMessageId before showing their dialog. Your own message gets a one-item dialog
 * handled by DeleteMessageClickListener. Someone else's gets a report/block dialog handled by
 * DialogOptionClickListener, whose block label depends on isBlocked. The group branch needs no
 * dialog and passes the author's id and type straight to openProfileFromMessage.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Message options. Action 0 builds the menu for the city list; any other value is a group
 * message's avatar and opens its author's profile.
 */
public final class MessageMenuClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;
    public MessageMenuClickListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        Object dialogObj = this.payload;
        Object activityObj = this.target;

        switch (action) {
            case 0:
                // The casts depend on the action: code 0 needs a city MessageAdapter and Message,
                // or ClassCastException is thrown.
                City_Messages_List_Activity.MessageAdapter adapter2 = (City_Messages_List_Activity.MessageAdapter) activityObj;
                City_Messages_List_Activity.Message buttonTextNew2 = (City_Messages_List_Activity.Message) dialogObj;
                adapter2.activity.playClickSound();
                // own message: offer deletion; someone else's: offer report and block/unblock
                if (buttonTextNew2.avatarName.equals(adapter2.activity.getUserId())) {
                    // The id is stored before the dialog opens, so it is already set when an item
                    // is picked.
                    adapter2.activity.selectedMessageId = buttonTextNew2.messageId;

                    String[] items = new String[] {adapter2.activity.getResources().getString(R.string.delete_text)};
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(adapter2.activity);
                    // The image base URL is passed along with the activity to the delete handler.
                    builder.setItems(items, new DeleteMessageClickListener(adapter2.activity, buttonTextNew2.imageBaseUrl));
                    // A cancelable dialog can be dismissed with back or an outside tap, with no
                    // item chosen.
                    builder.setCancelable(true);
                    builder.create().show();
                } else {
                    // The numeric user id is turned into a string once, and that string is both
                    // checked for a block and passed to the option listener.
                    long uid = buttonTextNew2.userId;
                    String string = String.valueOf(uid);
                    boolean isBlocked = City_Messages_List_Activity.isBlocked(adapter2.activity, String.valueOf(uid));
                    adapter2.activity.selectedMessageId = buttonTextNew2.messageId;
                    String report = adapter2.activity.getResources().getString(R.string.report_message_text);
                    String blockOrUnblock;
                    // The second label reflects the current state: an author who is already
                    // blocked is offered unblock, and anyone else block.
                    if (isBlocked) {
                        blockOrUnblock = adapter2.activity.getResources().getString(R.string.unblock_message_text);
                    } else {
                        blockOrUnblock = adapter2.activity.getResources().getString(R.string.block_message_text);
                    }
                    // Order fixes the indexes: 0 is report and 1 is block or unblock.
                    String[] items2 = new String[] {report, blockOrUnblock};
                    androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(adapter2.activity);
                    // The listener gets the block state read when the menu opened, plus the author
                    // id as a string, and the fixed code 0.
                    builder2.setItems(items2, new DialogOptionClickListener(adapter2.activity, isBlocked, string, 0));
                    builder2.setCancelable(true);
                    builder2.create().show();
                }
                return;
            default:
                Group_Messages_List_Activity.MessageItemHolder holder = (Group_Messages_List_Activity.MessageItemHolder) activityObj;
                Group_Messages_List_Activity.MessageItem messageItemNew = (Group_Messages_List_Activity.MessageItem) dialogObj;
                // The group author's numeric userId is passed as a string, together with
                // authorType.
                Group_Messages_List_Activity.openProfileFromMessage(holder.activity, String.valueOf(messageItemNew.userId), messageItemNew.authorType);
            }
    }
}
