package ru.rustore.sdk.pay.internal.presentation.viewmodel.paymentmethod;

import kotlin.Lazy;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. The view model of the SDK's payment method screen: d_3 holds its router, c() is its
 * close action.
 */
public final class b {
    public final Dependencies d_3;

    public b(Dependencies dependencies) {
        this.d_3 = dependencies;
    }

    public void c() {
    }

    /** What the view model is given: P2 is the router of the SDK's screens. */
    public static final class Dependencies {
        public final Lazy<Object> P2;

        public Dependencies(Lazy<Object> router) {
            this.P2 = router;
        }
    }
}
