package com.yandex.mobile.ads.impl;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/**
 * Kind 2 runs on its own thread after a city message was liked: its id joins the stored liked
 * messages ("mesidlike") and they are read again.
 */
public final class O5 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public O5(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        City_Messages_List_Activity a = ((City_Messages_List_Activity.MessageAdapter) target).activity;
        String messageId = ((City_Messages_List_Activity.Message) payload).messageId;
        Set<String> likedSet = a.preferences.contains("mesidlike")
                ? new HashSet<>(a.preferences.getStringSet("mesidlike", new HashSet<>())) : new HashSet<>();
        likedSet.add(messageId);
        a.preferences.edit().putStringSet("mesidlike", likedSet).apply();
        a.loadLikedMessages();
    }
}
