/*
 * Declares one method taking an e and a kotlin.coroutines.d, returning Object.
 */
package androidx.datastore.core;

public interface i<T> {
    Object a(e source, kotlin.coroutines.d continuation);
}
