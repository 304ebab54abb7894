/*
 * Removes one city message id from the mesidlike string set in preferences, then reloads the
 * activity's liked messages.
 */
package tat.example.ildar.seer.cities;

import java.util.HashSet;
import java.util.Set;

public final class MessageUnlikeRunnable implements Runnable {
    public final City_Messages_List_Activity.MessageAdapter holder;
    public final City_Messages_List_Activity.Message item;
    public MessageUnlikeRunnable(City_Messages_List_Activity.MessageAdapter holder, City_Messages_List_Activity.Message item) { this.holder = holder; this.item = item; }

    @Override
    public final void run() {
        City_Messages_List_Activity.MessageAdapter holder = this.holder;
        String messageId = item.messageId;
        City_Messages_List_Activity a = holder.activity;
        // If mesidlike is absent, nothing is written and loadLikedMessages is not called. Removing
        // an id not in the set writes the set back unchanged.
        if (a.preferences.contains("mesidlike")) {
            // The returned set must not be modified, so it is copied before removing.
            Set<String> likedSet = new HashSet<>(a.preferences.getStringSet("mesidlike", new HashSet<>()));
            likedSet.remove(messageId);
            a.preferences.edit().putStringSet("mesidlike", likedSet).apply();
            a.loadLikedMessages();
        }
    }
}
