package com.google.android.exoplayer2;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * Result of the comments screen opened from the feed: users may have been blocked there, so the
 * blocked users are read again.
 */
public final class e0 implements androidx.activity.result.b {
    public final Feed_Posts_List_Activity activity;

    public e0(Feed_Posts_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(Object result) {
        activity.loadBlockedUsers();
    }
}
