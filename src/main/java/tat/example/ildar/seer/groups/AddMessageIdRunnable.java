/*
 * Adds the held message's id to the string set kept under "mesidlike" in the activity's
 * preferences, then has the activity reload its liked messages. When the key exists, the
 * collection returned by p0.a is copied into a new HashSet before the id is added. Otherwise a
 * fresh set holding only this id is built. In both cases the set is passed to p.a with the
 * preferences and key.
 */
package tat.example.ildar.seer.groups;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class AddMessageIdRunnable implements Runnable {
    public final Group_Messages_List_Activity.MessageItemHolder holder;
    public final Group_Messages_List_Activity.MessageItem item;

    public AddMessageIdRunnable(Group_Messages_List_Activity.MessageItemHolder holder, Group_Messages_List_Activity.MessageItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void run() {
        String messageId = item.messageId;
        Group_Messages_List_Activity activity = holder.activity;
        Set<String> likedMessages;
        // Adding an id that is already present leaves the set unchanged, because a HashSet keeps
        // no duplicates.
        if (activity.prefs.contains("mesidlike")){
            likedMessages = new HashSet<>((Collection<String>) com.google.android.exoplayer2.p0.a(activity.prefs, "mesidlike"));
            likedMessages.add(messageId);
            com.google.android.datatransport.runtime.scheduling.persistence.p.a(activity.prefs, "mesidlike", likedMessages);
        } else {
            likedMessages = new HashSet<>();
            likedMessages.add(messageId);
            com.google.android.datatransport.runtime.scheduling.persistence.p.a(activity.prefs, "mesidlike", likedMessages);
        }
        activity.loadLikedMessages();
    }
}
