package androidx.constraintlayout.core.widgets;

/** The app's helper that appends two parts to a builder and returns the whole text. */
public final class a {
    private a() {
    }

    public static String a(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
