/*
 * Exposes stored data of type T as a flow through one getter.
 */
package androidx.datastore.core;

public interface g<T> {
    kotlinx.coroutines.flow.l getData();
}
