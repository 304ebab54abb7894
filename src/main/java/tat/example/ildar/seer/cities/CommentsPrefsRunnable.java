/*
 * Preference work for one of three owners, chosen by kind. Kind 0 adds the city comments screen's
 * messageId to the mesidlike string set and reloads liked messages. Kind 1 refreshes the feed
 * screen from the mysettings preferences in a fixed order: blocked group ids, then blocked users
 * and liked messages, then followed group ids. Any other kind hides the progress bar of the
 * activity reached through an ImageSendCallback. The target's class must match kind, or the cast
 * throws.
 */
package tat.example.ildar.seer.cities;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.ImageSendCallback;

public final class CommentsPrefsRunnable implements Runnable {
    public final int kind; public final Object target;
    public CommentsPrefsRunnable(int kind, Object owner) { this.kind = kind; this.target = owner; }

    @Override
    public final void run() {
        Object owner = target;
        switch (kind) {
            case 0: {
                City_Comments_List_Activity a = (City_Comments_List_Activity) owner;
                String messageId = a.messageId;
                Set<String> likedSet;
                if (a.prefs.contains("mesidlike")) {
                    // The set returned by getStringSet must not be modified, so it is copied
                    // before adding. Adding an id already present leaves the set unchanged.
                    likedSet = new HashSet<>(a.prefs.getStringSet("mesidlike", new HashSet<>()));
                    likedSet.add(messageId);
                } else {
                    likedSet = new HashSet<>();
                    likedSet.add(messageId);
                }
                // apply writes to disk asynchronously, but the in-memory preferences already hold
                // the new set, so loadLikedMessages sees it.
                a.prefs.edit().putStringSet("mesidlike", likedSet).apply();
                a.loadLikedMessages();
                return;
            }
            case 1: {
                Feed_Posts_List_Activity feed = (Feed_Posts_List_Activity) owner;
                int followIndex = 0;
                // prefs is reassigned from "mysettings" on every run. If the key is absent,
                // blockedGroupIds keeps its previous value.
                if ((feed.prefs = feed.getSharedPreferences("mysettings", 0)).contains("blockgroupid")) {
                    Set<String> stringSet = feed.prefs.getStringSet("blockgroupid", new HashSet<>());
                    feed.blockedGroupIds = new long[stringSet.size()];
                    int blockIndex = 0;
                    for (String id : stringSet) {
                        // Each stored id must parse as a long, or the loop throws. The array order
                        // follows the returned set's iteration order, which is not guaranteed.
                        feed.blockedGroupIds[blockIndex] = Long.parseLong(id);
                        blockIndex++;
                    }
                }
                // followedGroupIds is refreshed only after loadBlockedUsers and loadLikedMessages have run.
                feed.loadBlockedUsers();
                feed.loadLikedMessages();
                // If followgroupid is absent, followedGroupIds keeps its previous value. Each
                // stored id must parse as an int.
                if (feed.prefs.contains("followgroupid")) {
                    Set<String> stringSet = feed.prefs.getStringSet("followgroupid", new HashSet<>());
                    feed.followedGroupIds = new int[stringSet.size()];
                    for (String id : stringSet) {
                        feed.followedGroupIds[followIndex] = Integer.parseInt(id);
                        followIndex++;
                    }
                }
                return;
            }
            default:
                // 4 == View.INVISIBLE
                ((ImageSendCallback) owner).callback.activity.progressBar.setVisibility(android.view.View.INVISIBLE);
        }
    }
}
