package com.google.android.exoplayer2.ui;

import android.view.View;

import tat.example.ildar.seer.groups.GroupCreateCallback;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.HashTagUpdateCallback;

/**
 * Kind 2: the new group's image was stored, so the group is created and the create screen closes.
 * Kind 3: a hashtag was changed on the server, so the hashtag list is refreshed.
 */
public final class x implements Runnable {
    public final int kind;
    public final Object target;

    public x(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                GroupCreateCallback callback = (GroupCreateCallback) target;
                callback.task.activity.progressBar.setVisibility(View.INVISIBLE);
                callback.task.activity.finish();
                return;
            }
            default: {
                Group_HashTags_List_Activity activity = ((HashTagUpdateCallback) target).task.activity;
                activity.refreshList();
                return;
            }
        }
    }
}
