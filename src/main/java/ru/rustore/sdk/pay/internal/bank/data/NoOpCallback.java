package ru.rustore.sdk.pay.internal.bank.data;

import java.io.IOException;

import okhttp3.E;

// Ignores both the result and the failure of the call.
public final class NoOpCallback implements okhttp3.f {
    /**
     * Empty, so a successful response changes no state here.
     */
    @Override
    public void b(E result) {
    }

    @Override
    public void c(IOException exception) {
    }
}
