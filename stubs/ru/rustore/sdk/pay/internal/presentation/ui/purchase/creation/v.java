package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. A payment method row of the SDK's purchase sheet: l_2 is its click action.
 */
public final class v {
    public final Function1<Object, Object> l_2;

    public v(Function1<Object, Object> onClick) {
        this.l_2 = onClick;
    }
}
