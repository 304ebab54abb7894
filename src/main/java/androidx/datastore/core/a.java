package androidx.datastore.core;

/**
 * Holds a value together with its hash code so that later mutation can be detected.
 *
 * @param <T> The type of data.
 */
public final class a<T> extends y<T> {

    public final T a;

    /**
     * The hash is taken when the value is stored, with null counting as 0.
     */
    public final int b;

    /**
     * The hash comes first in the arguments and the value second.
     */
    public a(int b, Object value) {
        a = (T) value;
        this.b = b;
    }

    public final void a() {
        T value = a;
        // Only mutations that change hashCode are detected.
        if ((value != null ? value.hashCode() : 0) != b) {
            throw new IllegalStateException(
                    "Data in DataStore was mutated but DataStore is only compatible with Immutable "
                            + "types.");
        }
    }
}
