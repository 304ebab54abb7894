package androidx.datastore.core;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes values of type T and supplies a default value.
 *
 * @param <T> the type of data that is being serialized.
 */
public interface k<T> {
    T getDefaultValue();

    Object readFrom(InputStream input, kotlin.coroutines.d<? super T> continuation);

    Object writeTo(T value, OutputStream output, kotlin.coroutines.d<? super kotlin.Unit> continuation);
}
