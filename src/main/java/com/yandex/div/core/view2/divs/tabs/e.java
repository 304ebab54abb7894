package com.yandex.div.core.view2.divs.tabs;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

/**
 * Result of the create-message screen opened from the group messages: on RESULT_OK a message was
 * sent, so the messages are reloaded when the list shows again.
 */
public final class e implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final Group_Messages_List_Activity activity;

    public e(Group_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        if (result.getResultCode() == android.app.Activity.RESULT_OK) {
            activity.reloadMessages = true;
        }
    }
}
