package com.google.android.datatransport.cct;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of a request whose reply the caller does not use (following a group): the reply is read and
 * closed, and a failure is only logged.
 */
public final class c implements Callback {

    public c() {
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Log.d("c", "request failed", e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        response.close();
    }
}
