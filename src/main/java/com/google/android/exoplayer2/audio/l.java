package com.google.android.exoplayer2.audio;

import java.util.HashSet;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

/**
 * Kind 2 records a liked city comment: the comment id is added to the stored set of liked
 * comments ("commidlike"), read back, and the list is drawn again. It runs on its own thread.
 */
public final class l implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public l(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        City_Comments_List_Activity.CommentAdapter adapter = (City_Comments_List_Activity.CommentAdapter) target;
        String commentId = ((City_Comments_List_Activity.CommentItem) payload).commentId;
        City_Comments_List_Activity activity = adapter.activity;
        // A fresh set is edited, so the stored one is not changed in place.
        synchronized (activity.prefs) {
            HashSet<String> likedIds = new HashSet<>(activity.prefs.getStringSet("commidlike", new HashSet<>()));
            likedIds.add(commentId);
            com.google.android.datatransport.runtime.scheduling.persistence.p.a(activity.prefs, "commidlike", likedIds);
        }
        activity.loadLikedComments();
        activity.runOnUiThread(new androidx.core.widget.d(4, activity));
    }
}
