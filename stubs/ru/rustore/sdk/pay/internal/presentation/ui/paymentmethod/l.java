package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. A row of the SDK's payment method list: l_2 is its click action.
 */
public final class l {
    public final Function1<Object, Object> l_2;

    public l(Function1<Object, Object> onClick) {
        this.l_2 = onClick;
    }
}
