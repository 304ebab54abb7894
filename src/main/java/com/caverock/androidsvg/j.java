package com.caverock.androidsvg;

import okhttp3.A;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.e;

/** The app's helper that starts a call: {@code b(client, client, request)} is client.newCall(request). */
public final class j {
    private j() {
    }

    public static e b(OkHttpClient owner, OkHttpClient client, A request) {
        return new e(client, request);
    }

    public static e b(OkHttpClient owner, OkHttpClient client, Request request) {
        return new e(client, request);
    }
}
