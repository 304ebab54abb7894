package ru.rustore.sdk.pay.internal.presentation.navigation.router;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. The router of the purchase sheet: a is its navigator.
 */
public final class f {
    public final ru.rustore.sdk.pay.internal.presentation.navigation.b a = new ru.rustore.sdk.pay.internal.presentation.navigation.b();
}
