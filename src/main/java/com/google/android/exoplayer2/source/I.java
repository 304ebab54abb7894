package com.google.android.exoplayer2.source;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Result of the comments screen opened from the group messages: comments may have changed, so
 * the messages are reloaded when the list shows again.
 */
public final class I implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final Group_Messages_List_Activity activity;

    public I(Group_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        activity.reloadMessages = true;
    }
}
