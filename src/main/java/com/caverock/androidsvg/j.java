package com.caverock.androidsvg;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The app's helper that starts a call: {@code b(client, client, request)} is client.newCall(request). */
public final class j {
    private j() {
    }

    public static Call b(OkHttpClient owner, OkHttpClient client, Request request) {
        return client.newCall(request);
    }
}
