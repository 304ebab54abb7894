package ru.rustore.sdk.pay.internal.presentation.navigation;

import kotlin.jvm.functions.Function1;

import ru.rustore.sdk.pay.model.Url;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. The navigator of the SDK's screens. The billing stand-in
 * never shows them: b(screen, transaction) and i(url) are left.
 */
public final class b {
    public void b(Object screen, Function1<Object, Object> transaction) {
    }

    public void i(Url url) {
    }
}
