package androidx.profileinstaller;

import android.view.View;

import tat.example.ildar.seer.groups.FollowersLoadCallback;
import tat.example.ildar.seer.groups.GroupMessagesLoadCallback;

/**
 * The app's UI work posted by kind. Kind 2: a page of group followers was handled, so the
 * followers screen's progress bar goes. Kind 3: a page of group messages was handled, so the
 * messages screen's progress bar goes.
 */
public final class m implements Runnable {
    public final int kind;
    public final Object target;

    public m(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((FollowersLoadCallback) target).loader.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                ((GroupMessagesLoadCallback) target).holder.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
