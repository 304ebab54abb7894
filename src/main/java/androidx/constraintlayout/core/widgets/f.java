package androidx.constraintlayout.core.widgets;

/**
 * The app's helper that appends four parts (server, folder path, sub-folder, separator) to a URL
 * builder and returns the text so far; callers go on appending to the same builder.
 */
public final class f {
    private f() {
    }

    public static String a(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }
}
