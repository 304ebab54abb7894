package ru.rustore.sdk.pay.internal.presentation.analytics;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. The payment source reported with the analytics events (b
 * is the reported value).
 */
public enum c {
    APPLICATION("application"),
    PRODUCT("product"),
    SUBSCRIPTION("subscription");

    public final String b;

    c(String value) {
        this.b = value;
    }
}
