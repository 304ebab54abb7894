package com.squareup.picasso;

/**
 * Library-name adapter: Picasso by the short name the app's files use where they read its memory
 * cache. {@code d()} is Picasso.get(); the field {@code e} is Picasso's memory cache (package-private
 * in Picasso).
 */
public final class s {
    public final Picasso picasso;
    public final n e;

    s(Picasso picasso) {
        this.picasso = picasso;
        this.e = new n(picasso.cache);
    }

    public static s d() {
        return new s(Picasso.get());
    }
}
