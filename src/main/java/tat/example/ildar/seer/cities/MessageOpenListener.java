/*
 * Click handler bound to one city message and its adapter. A click plays the activity's click
 * sound and makes the activity's progress bar visible.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

public final class MessageOpenListener implements View.OnClickListener {
    public final City_Messages_List_Activity.MessageAdapter holder;
    public final City_Messages_List_Activity.Message item;
    public MessageOpenListener(City_Messages_List_Activity.MessageAdapter holder, City_Messages_List_Activity.Message item) { this.holder = holder; this.item = item; }

    @Override
    public final void onClick(View v) {
        City_Messages_List_Activity.MessageAdapter holder = this.holder;
        City_Messages_List_Activity a = holder.activity;
        a.playClickSound();
        // Visibility is changed directly on the activity's progress bar, so it stays shown until
        // other code on that activity hides it.
        a.progressBar.setVisibility(View.VISIBLE);
        String messageId = item.messageId;
    }
}
