package com.yandex.mobile.ads.impl;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * Kind 2 runs on its own thread after a feed post was unliked: its id leaves the stored liked
 * messages ("mesidlike") and they are read again.
 */
public final class W3 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public W3(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Feed_Posts_List_Activity activity = ((Feed_Posts_List_Activity.FeedAdapter) target).activity;
        String messageId = String.valueOf(((Feed_Posts_List_Activity.FeedItem) payload).messageId);
        // Without the key there is nothing to remove.
        if (!activity.prefs.contains("mesidlike")) {
            return;
        }
        Set<String> likedSet = new HashSet<>(activity.prefs.getStringSet("mesidlike", new HashSet<>()));
        likedSet.remove(messageId);
        activity.prefs.edit().putStringSet("mesidlike", likedSet).apply();
        activity.loadLikedMessages();
    }
}
