package com.google.android.exoplayer2;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/** Result of a screen opened from the feed: on RESULT_OK the blocked users are read again. */
public final class d0 implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final Feed_Posts_List_Activity activity;

    public d0(Feed_Posts_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        if (result.getResultCode() == android.app.Activity.RESULT_OK) {
            activity.loadBlockedUsers();
        }
    }
}
