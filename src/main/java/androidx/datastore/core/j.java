package androidx.datastore.core;

/**
 * Holds a {@link Throwable}.
 *
 * @param <T> The type of data.
 */
public final class j<T> extends y<T> {

    public final Throwable a;

    public j(Throwable a) {
        this.a = a;
    }
}
