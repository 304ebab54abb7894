package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. The SDK's purchase sheet: W is its view model.
 */
public final class p extends Fragment {
    public final Lazy<ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d> W;

    public p() {
        this.W = null;
    }

    public p(Lazy<ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.creation.d> viewModel) {
        this.W = viewModel;
    }
}
