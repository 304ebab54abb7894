/*
 * Click handler for message rows of two lists, chosen by type. Type 0 treats owner as a city
 * MessageAdapter and extra as a City_Messages_List_Activity.Message, then starts
 * City_Comments_List_Activity. Any other type treats owner as a group MessageItemHolder and extra
 * as a MessageItem, then opens the profile of the message's user through openProfileFromMessage.
 * Owner and extra must match type, or the casts throw ClassCastException.
 */
package tat.example.ildar.seer.cities;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MessageClickListener implements View.OnClickListener {
    public final int type; public final Object target; public final Object extra;
    public MessageClickListener(Object owner, int type, Object item) { this.type = type; this.target = owner; this.extra = item; }

    @Override
    public final void onClick(View v) {
        Object extra = this.extra; Object owner = this.target;
        switch (type) {
            // type 0 opens the comments screen for a city message. It passes the server id, the
            // message id as a string and the VIP status.
            case 0: {
                City_Messages_List_Activity.MessageAdapter holder = (City_Messages_List_Activity.MessageAdapter) owner;
                City_Messages_List_Activity a = holder.activity;
                a.playClickSound();
                Intent intent = new Intent(a, City_Comments_List_Activity.class);
                intent.putExtra("server", a.serverId);
                // The receiving screen reads this extra as a string, so the id is converted with
                // String.valueOf.
                intent.putExtra("messageid", String.valueOf(((City_Messages_List_Activity.Message) extra).messageId));
                intent.putExtra("vipstatus", a.vipStatus);
                // Makes the list activity reload likes and blocked users on return.
                a.reloadLikes = true;
                a.startActivity(intent);
                return;
            }
            default: {
                Group_Messages_List_Activity.MessageItemHolder holder = (Group_Messages_List_Activity.MessageItemHolder) owner;
                Group_Messages_List_Activity.MessageItem item = (Group_Messages_List_Activity.MessageItem) extra;
                // userId is converted to its decimal string. authorType is passed unchanged as the
                // second argument.
                String authorId = String.valueOf(item.userId);
                String audioUrl = item.authorType;
                Group_Messages_List_Activity.openProfileFromMessage(holder.activity, authorId, audioUrl);
                return;
            }
        }
    }
}
