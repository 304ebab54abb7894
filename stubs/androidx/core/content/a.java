package androidx.core.content;

import android.content.Context;

/** Library-name adapter: ContextCompat by the short name the app's files use; {@code a} is checkSelfPermission. */
public final class a {
    private a() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
