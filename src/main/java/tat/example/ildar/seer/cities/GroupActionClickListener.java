/*
 * Click handler that dispatches on an action code. Code 0 treats the target as a city
 * MessageAdapter and the payload as a Message: it plays a click sound, sets reloadBlocked and
 * opens the author's profile by avatarName. Every other code treats them as a group
 * MessageItemHolder and MessageItem and opens the item's content. The casts happen at click time,
 * so a mismatched target and payload throws ClassCastException.
 */
package tat.example.ildar.seer.cities;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class GroupActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;
    public GroupActionClickListener(Object target, int action, Object payload) {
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
                City_Messages_List_Activity.MessageAdapter adapter1 = (City_Messages_List_Activity.MessageAdapter) activityObj;
                City_Messages_List_Activity.Message buttonTextNew = (City_Messages_List_Activity.Message) dialogObj;
                adapter1.activity.playClickSound();
                // reloadBlocked is raised before the profile screen is opened.
                adapter1.activity.reloadBlocked = true;
                // The profile is found by avatarName, not by the numeric userId.
                City_Messages_List_Activity.openProfile(adapter1.activity, buttonTextNew.avatarName);
                return;
            default:
                Group_Messages_List_Activity.MessageItemHolder holder = (Group_Messages_List_Activity.MessageItemHolder) activityObj;
                Group_Messages_List_Activity.MessageItem messageItemNew = (Group_Messages_List_Activity.MessageItem) dialogObj;

                // Here the index equals the media count for 7 and 8, and any other count gives 9.
                // This is one higher than the mapping in ContentOpenClickListener for the same
                // counts.
                if (messageItemNew.mediaCount == 7) {
                    Group_Messages_List_Activity.openContent(holder.activity, messageItemNew.messageId, 7, messageItemNew.mediaCount, messageItemNew.blurFlags, messageItemNew.mediaServer, messageItemNew.videoFlags);

                } else if (messageItemNew.mediaCount == 8) {
                    Group_Messages_List_Activity.openContent(holder.activity, messageItemNew.messageId, 8, messageItemNew.mediaCount, messageItemNew.blurFlags, messageItemNew.mediaServer, messageItemNew.videoFlags);

                } else {
                    Group_Messages_List_Activity.openContent(holder.activity, messageItemNew.messageId, 9, messageItemNew.mediaCount, messageItemNew.blurFlags, messageItemNew.mediaServer, messageItemNew.videoFlags);
                }
        }
    }
}
