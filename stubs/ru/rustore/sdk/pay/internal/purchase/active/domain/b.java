package ru.rustore.sdk.pay.internal.purchase.active.domain;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. The state of the active purchase; c.a: none.
 */
public abstract class b {
    private b() {
    }

    public static final class c extends b {
        public static final c a = new c();

        private c() {
        }
    }
}
