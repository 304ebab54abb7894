package androidx.fragment.app;

/**
 * Adapter under the short name androidx.fragment.app.L (a fragment transaction) that the merged
 * callback androidx.activity.y names in the payment SDK's branch: b to e are the enter, exit, pop
 * enter and pop exit animations, e(container, fragment, tag) replaces the container's fragment
 * with them through the real FragmentTransaction.
 */
public final class L {
    public int b;
    public int c;
    public int d;
    public int e;
    private final FragmentTransaction transaction;

    public L(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public final void e(int containerId, Fragment fragment, String tag) {
        transaction.setCustomAnimations(b, c, d, e);
        transaction.replace(containerId, fragment, tag);
    }
}
