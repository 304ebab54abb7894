package com.google.android.exoplayer2.analytics;

import okhttp3.Request;

/** The app's helper that sets a request's URL: the server base followed by the script path. */
public final class z {
    private z() {
    }

    public static void a(StringBuilder url, String base, String path, Request.Builder requestBuilder) {
        url.append(base);
        url.append(path);
        requestBuilder.url(url.toString());
    }
}
