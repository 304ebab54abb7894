package androidx.appcompat.app;

import android.view.View;

import tat.example.ildar.seer.feed.PostsLoadCallback;
import tat.example.ildar.seer.groups.GroupCreateCallback;

/**
 * The app's UI work posted by kind. Kind 2: a feed page was handled (or failed), so the feed's
 * progress bar goes. Kind 3: the group image upload failed, so the create screen's progress bar
 * goes.
 */
public final class h implements Runnable {
    public final int kind;
    public final Object target;

    public h(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((PostsLoadCallback) target).owner.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                ((GroupCreateCallback) target).task.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
