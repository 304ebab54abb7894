package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. The view model of the purchase result screen: f_3 holds
 * the screen's state, d_3 is the SDK component it takes its parts from.
 */
public final class c {
    public final ru.rustore.sdk.reactive.subject.a<a> f_3;
    public final ru.rustore.sdk.pay.internal.di.a d_3;

    public c(a state, ru.rustore.sdk.pay.internal.di.a component) {
        this.f_3 = new ru.rustore.sdk.reactive.subject.a<>(state);
        this.d_3 = component;
    }
}
