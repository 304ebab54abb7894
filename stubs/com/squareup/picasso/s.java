package com.squareup.picasso;

import java.io.File;

/**
 * Library-name adapter: Picasso by the short name the app's files use. {@code d()} is
 * Picasso.get(), {@code f(path)} load(String), {@code e(file)} load(File); the field {@code e} is
 * Picasso's memory cache.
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

    public w f(String path) {
        return new w(picasso.load(path));
    }

    public w e(File file) {
        return new w(picasso.load(file));
    }
}
