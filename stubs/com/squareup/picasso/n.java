package com.squareup.picasso;

/**
 * Library-name adapter: Picasso's LruCache by the short name the app's files use; {@code a} is the
 * android.util.LruCache that holds its entries (the files remove entries from it).
 */
public final class n {
    public final android.util.LruCache<String, ?> a;

    n(Cache cache) {
        this.a = ((LruCache) cache).cache;
    }
}
