package ru.rustore.sdk.pay.internal.bank.data;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

// Ignores both the result and the failure of the call.
public final class NoOpCallback implements okhttp3.Callback {
    /**
     * Empty, so a successful response changes no state here.
     */
    @Override
    public void onResponse(Call call, Response result) {
    }

    @Override
    public void onFailure(Call call, IOException exception) {
    }
}
