package kotlin;

/**
 * Library-name adapter: Unit by the short name the app's files use. Unit is final, so this is its
 * own single instance {@code a}; the files only assign it.
 */
public final class v {
    public static final v a = new v();

    private v() {
    }

    @Override
    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
