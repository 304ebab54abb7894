package com.google.android.gms.maps.internal;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of a request whose reply the caller does not use (kind 2: a city comment like; kind 3: a repost of a group message): the reply is read and
 * closed, and a failure is only logged.
 */
public final class f implements Callback {
    public final int kind;

    public f(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Log.d("f", "request failed", e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        response.close();
    }
}
