package androidx.constraintlayout.core;

import android.util.Log;

/**
 * Failure listener of the payment screen's purchase-availability check (kind 6): the failure is
 * logged, and the screen stays as it is.
 */
public final class a implements ru.rustore.sdk.core.tasks.d {
    public final int b;

    public a(int kind) {
        b = kind;
    }

    @Override
    public void onFailure(Throwable e) {
        Log.d("rupay", String.valueOf(e));
    }
}
