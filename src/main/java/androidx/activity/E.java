package androidx.activity;

/**
 * Lifecycle owner that exposes a back-press dispatcher.
 */
public interface E extends androidx.lifecycle.n {

    B getOnBackPressedDispatcher();
}
