package com.yandex.mobile.ads.impl;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Kind 1 runs on its own thread after a group comment was unliked: its id leaves the stored liked
 * comments ("commidlike") and they are read again.
 */
public final class U1 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public U1(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Group_Comments_List_Activity activity = ((Group_Comments_List_Activity.CommentAdapter) target).activity;
        String commentId = ((Group_Comments_List_Activity.CommentItem) payload).commentId;
        // Without the key there is nothing to remove.
        if (!activity.settings.contains("commidlike")) {
            return;
        }
        Set<String> likedSet = new HashSet<>(activity.settings.getStringSet("commidlike", new HashSet<>()));
        likedSet.remove(commentId);
        activity.settings.edit().putStringSet("commidlike", likedSet).apply();
        activity.loadLikedComments();
    }
}
