package androidx.activity;

import android.view.View;

import tat.example.ildar.seer.groups.GroupChangeCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;

/**
 * Kind 2: the server answered the group delete, so the change screen's progress bar goes and the
 * screen closes.
 */
public final class p implements Runnable {
    public final int kind;
    public final Object target;

    public p(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Group_Change_Activity activity = ((GroupChangeCallback) target).callback.activity;
        activity.loading = false;
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.finish();
    }
}
