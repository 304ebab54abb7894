package androidx.appcompat.widget;

import android.view.View;

import tat.example.ildar.seer.profile.ProfileLoadCallback;

/**
 * Kind 3: the other user's profile reply was read (also when it was empty), so the profile
 * screen's loading bar goes.
 */
public final class p0 implements Runnable {
    public final int kind;
    public final Object target;

    public p0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((ProfileLoadCallback) target).holder.activity.loadingBar.setVisibility(View.INVISIBLE);
    }
}
