package com.google.firebase.platforminfo;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of a request whose reply the caller does not use (counting the use of a hashtag): the reply is read and
 * closed, and a failure is only logged.
 */
public final class d implements Callback {

    public d() {
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Log.d("d", "request failed", e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        response.close();
    }
}
