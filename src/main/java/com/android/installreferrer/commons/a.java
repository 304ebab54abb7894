package com.android.installreferrer.commons;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of a request whose reply the caller does not use (kind 2: a city message like; kind 3: unfollowing a group): the reply is read and
 * closed, and a failure is only logged.
 */
public final class a implements Callback {
    public final int kind;

    public a(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Log.d("a", "request failed", e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        response.close();
    }
}
