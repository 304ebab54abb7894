package androidx.activity;

import java.util.ArrayDeque;

/**
 * Stand-in for an internal class of the androidx.activity library (its back dispatcher's state,
 * not public there) that the merged callback androidx.activity.y names in its library branch
 * (kind 0). Only the library makes that kind: c holds the callbacks, d the one whose back gesture
 * is in progress, b() cancels that gesture.
 */
public final class B {
    public final ArrayDeque<OnBackPressedCallback> c = new ArrayDeque<>();
    public OnBackPressedCallback d;

    public final void b() {
        OnBackPressedCallback callback = d;
        d = null;
        if (callback != null) {
            callback.handleOnBackCancelled();
        }
    }
}
