/*
 * Generic interface of three no-argument methods, each returning an untyped Object.
 */
package androidx.datastore.core;

public interface b<T> {

    Object d();

    Object e();

    Object f();
}
