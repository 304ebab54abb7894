package androidx.constraintlayout.core;

import android.util.Log;

/**
 * Kind 6: the purchase screen's availability check failed; the failure is only logged, never
 * rethrown (as the purchases check's listener, androidx.activity.b kind 7). Compiles against the
 * payment stand-in's failure listener ru.rustore.sdk.core.tasks.d.
 */
public final class a implements ru.rustore.sdk.core.tasks.d {
    public final int kind;

    public a(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Throwable e) {
        Log.d("rupay", String.valueOf(e));
    }
}
