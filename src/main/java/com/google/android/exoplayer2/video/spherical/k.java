package com.google.android.exoplayer2.video.spherical;

import android.view.View;

import tat.example.ildar.seer.groups.MemberListCallback;

/** Kind 4: loading the group members' avatars has ended; the progress bar goes. */
public final class k implements Runnable {
    public final int kind;
    public final Object target;

    public k(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ((MemberListCallback) target).holder.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
