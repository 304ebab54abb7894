package com.yandex.div.core.view2.errors;

import android.view.View;

import tat.example.ildar.seer.groups.GroupsLoadCallback;
import tat.example.ildar.seer.profile.UsimFlagCallback;

/**
 * Kind 4: loading the group list has ended, whatever its outcome; the progress bar goes. Kind 5:
 * the signed-out profile check could not be read; the progress bar goes.
 */
public final class f implements Runnable {
    public final int kind;
    public final Object target;

    public f(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                ((GroupsLoadCallback) target).task.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                ((UsimFlagCallback) target).holder.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
