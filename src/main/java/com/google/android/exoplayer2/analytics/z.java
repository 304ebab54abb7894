package com.google.android.exoplayer2.analytics;

import okhttp3.Request;

/** Points a request at a server path: the URL is the server base followed by the path. */
public final class z {
    private z() {
    }

    public static void a(StringBuilder urlBuilder, String baseUrl, String path, Request.Builder requestBuilder) {
        urlBuilder.append(baseUrl);
        urlBuilder.append(path);
        requestBuilder.url(urlBuilder.toString());
    }
}
