package com.yandex.mobile.ads.impl;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * Kind 3 runs on its own thread after a feed post was liked: its id joins the stored liked
 * messages ("mesidlike") and they are read again.
 */
public final class I1 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public I1(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Feed_Posts_List_Activity activity = ((Feed_Posts_List_Activity.FeedAdapter) target).activity;
        String messageId = String.valueOf(((Feed_Posts_List_Activity.FeedItem) payload).messageId);
        Set<String> likedSet = activity.prefs.contains("mesidlike")
                ? new HashSet<>(activity.prefs.getStringSet("mesidlike", new HashSet<>())) : new HashSet<>();
        likedSet.add(messageId);
        activity.prefs.edit().putStringSet("mesidlike", likedSet).apply();
        activity.loadLikedMessages();
    }
}
