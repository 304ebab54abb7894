/*
 * Removes the held message's id from the string set under "mesidlike" in the activity's
 * preferences, stores the new set with putStringSet, and reloads the liked messages.
 */
package tat.example.ildar.seer.groups;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class RemoveMessageIdRunnable implements Runnable {
    public final Group_Messages_List_Activity.MessageItemHolder holder;
    public final Group_Messages_List_Activity.MessageItem item;

    public RemoveMessageIdRunnable(Group_Messages_List_Activity.MessageItemHolder holder, Group_Messages_List_Activity.MessageItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void run() {
        String messageId = item.messageId;
        Group_Messages_List_Activity activity = holder.activity;
        // Without the key, nothing is written and loadLikedMessages is not called. An id that is
        // not in the set still rewrites the same contents and reloads.
        if (activity.prefs.contains("mesidlike")) {
            Set<String> likedMessages = new HashSet<>((Collection<String>) com.google.android.exoplayer2.p0.a(activity.prefs, "mesidlike"));
            likedMessages.remove(messageId);
            activity.prefs.edit().putStringSet("mesidlike", likedMessages).apply();
            activity.loadLikedMessages();
        }
    }
}
