package com.google.android.exoplayer2.mediacodec;

import android.view.View;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.GroupSaveCallback;

/**
 * Kind 1: loading city comments ended without comments to add (empty, failed or unreadable); the
 * progress bar goes and loading may start again. Kind 2: saving the group failed; its progress
 * bar goes.
 */
public final class i implements Runnable {
    public final int kind;
    public final Object target;

    public i(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) target;
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.loading = false;
                return;
            }
            default: {
                ((GroupSaveCallback) target).callback.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }
}
