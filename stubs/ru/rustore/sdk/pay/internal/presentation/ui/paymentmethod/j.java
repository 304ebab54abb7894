package ru.rustore.sdk.pay.internal.presentation.ui.paymentmethod;

import kotlin.Lazy;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. The SDK's payment method screen: W is its view model.
 */
public final class j {
    public final Lazy<ru.rustore.sdk.pay.internal.presentation.viewmodel.paymentmethod.b> W;

    public j(Lazy<ru.rustore.sdk.pay.internal.presentation.viewmodel.paymentmethod.b> viewModel) {
        this.W = viewModel;
    }
}
