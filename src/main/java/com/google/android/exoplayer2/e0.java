package com.google.android.exoplayer2;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * Result of the comments screen opened from the feed: users may have been blocked there, so the
 * blocked users are read again.
 */
public final class e0 implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final Feed_Posts_List_Activity activity;

    public e0(Feed_Posts_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        activity.loadBlockedUsers();
    }
}
