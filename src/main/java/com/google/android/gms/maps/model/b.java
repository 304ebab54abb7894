package com.google.android.gms.maps.model;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of a request whose reply the caller does not use (withdrawing a city comment like): the reply is read and
 * closed, and a failure is only logged.
 */
public final class b implements Callback {

    public b() {
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Log.d("b", "request failed", e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        response.close();
    }
}
