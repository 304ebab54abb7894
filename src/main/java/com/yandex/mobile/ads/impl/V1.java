package com.yandex.mobile.ads.impl;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Kind 1 runs on its own thread after a group comment was liked: its id joins the stored liked
 * comments ("commidlike") and they are read again.
 */
public final class V1 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public V1(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Group_Comments_List_Activity activity = ((Group_Comments_List_Activity.CommentAdapter) target).activity;
        String commentId = ((Group_Comments_List_Activity.CommentItem) payload).commentId;
        synchronized (activity.settings) {
            Set<String> likedSet = activity.settings.contains("commidlike")
                    ? new HashSet<>(activity.settings.getStringSet("commidlike", new HashSet<>())) : new HashSet<>();
            likedSet.add(commentId);
            activity.settings.edit().putStringSet("commidlike", likedSet).apply();
        }
        activity.loadLikedComments();
    }
}
