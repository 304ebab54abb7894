package androidx.constraintlayout.core;

/** The app's helper that starts a text from two parts; the caller appends the rest. */
public final class h {
    private h() {
    }

    public static StringBuilder a(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
