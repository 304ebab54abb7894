package com.google.android.exoplayer2;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/**
 * Activity result callback. Kind 4: a screen opened from the city messages list returned; on
 * RESULT_OK the messages are loaded again.
 */
public final class F implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final int kind;
    public final Object target;

    public F(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult activityResult) {
        City_Messages_List_Activity activity = (City_Messages_List_Activity) target;
        if (activityResult.getResultCode() == android.app.Activity.RESULT_OK) {
            activity.loadMessages();
        }
    }
}
