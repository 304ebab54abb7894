/*
 * Click handler that dispatches on an action code. Code 0 plays a click sound, sets reloadBlocked
 * and opens the city message author's profile. Every other code treats the target as a group
 * MessageItemHolder and the payload as its GroupMessageViewHolder, and toggles sound. The on/off
 * state is the activity's volumeOn field, so one toggle affects every row and the activity's own
 * player.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;
    public ItemActionClickListener(Object target, int action, Object payload) {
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
                // Target and payload must be a city MessageAdapter and a Message, or the casts
                // throw ClassCastException.
                City_Messages_List_Activity.MessageAdapter adapter1 = (City_Messages_List_Activity.MessageAdapter) activityObj;
                City_Messages_List_Activity.Message buttonTextNew = (City_Messages_List_Activity.Message) dialogObj;
                adapter1.activity.playClickSound();
                adapter1.activity.reloadBlocked = true;
                City_Messages_List_Activity.openProfile(adapter1.activity, buttonTextNew.avatarName);
                return;
            default:
                Group_Messages_List_Activity.MessageItemHolder holder2 = (Group_Messages_List_Activity.MessageItemHolder) activityObj;
                // The activity comes from the outer holder, and the view holder carrying the
                // button and player comes from the payload.
                Group_Messages_List_Activity activity = holder2.activity;
                Group_Messages_List_Activity.MessageItemHolder.GroupMessageViewHolder holder = (Group_Messages_List_Activity.MessageItemHolder.GroupMessageViewHolder) dialogObj;

                // toggles the sound of the item's player and of the activity's player
                if (activity.volumeOn) {
                    activity.volumeOn = false;
                    // The button icon is switched to show the new state: volume off here, volume
                    // up in the other branch.
                    holder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_off_24);
                    // A player view may have no player attached, so each one is checked before
                    // setVolume. A missing player is simply skipped.
                    if (holder.playerView.getPlayer() != null) {
                        // 0f silences the player and 1f restores full volume, using the player's 0
                        // to 1 volume range.
                        holder.playerView.getPlayer().setVolume(0f);
                    }
                    if (activity.playerView.getPlayer() != null) {
                        activity.playerView.getPlayer().setVolume(0f);
                    }
                } else {
                    holder.volumeButton.setBackgroundResource(R.drawable.ic_baseline_volume_up_24);
                    activity.volumeOn = true;
                    if (holder.playerView.getPlayer() != null) {
                        holder.playerView.getPlayer().setVolume(1f);
                    }
                    if (activity.playerView.getPlayer() != null) {
                        activity.playerView.getPlayer().setVolume(1f);
                    }
                }
        }
    }
}
