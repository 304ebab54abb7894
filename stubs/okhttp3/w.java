package okhttp3;

import java.util.regex.Pattern;

/**
 * Library-name adapter: MediaType by the short name the app's files use. MediaType is final, so
 * this holds the real one. {@code d} is MediaType's type/subtype pattern, {@code a.b(String)} is
 * MediaType.get(String).
 */
public final class w {
    public static final Pattern d =
            Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final MediaType type;

    w(MediaType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type.toString();
    }

    /** MediaType.Companion. */
    public static final class a {
        private a() {
        }

        public static w b(String mediaType) {
            return new w(MediaType.get(mediaType));
        }
    }
}
