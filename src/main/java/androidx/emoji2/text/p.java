package androidx.emoji2.text;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Create_Activity;

/**
 * Kind 2: the group was created and has no image to upload, so the create screen's progress bar
 * goes and the screen closes (as after an image upload, com.google.android.exoplayer2.ui.x kind 2).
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
        Group_Create_Activity activity = (Group_Create_Activity) target;
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.finish();
    }
}
