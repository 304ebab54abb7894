package com.squareup.picasso;

/**
 * Library-name adapter: Picasso's Callback by the short name the app's files use, {@code a()} being
 * onSuccess() and {@code onError()} onError(Exception). It is a real com.squareup.picasso.Callback.
 */
public interface e extends Callback {
    void a();

    void onError();

    @Override
    default void onSuccess() {
        a();
    }

    @Override
    default void onError(Exception exception) {
        onError();
    }
}
