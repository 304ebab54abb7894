package okhttp3.internal.connection;

import java.io.IOException;

import okhttp3.A;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.E;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Library-name adapter: the call (RealCall) by the short name the app's files use.
 * {@code new e(client, request)} is client.newCall(request), {@code d(cb)} is enqueue.
 */
public final class e {
    public final Call call;

    public e(OkHttpClient client, Request request) {
        this.call = client.newCall(request);
    }

    public e(OkHttpClient client, A request) {
        this(client, request.request);
    }

    public void d(Callback callback) {
        call.enqueue(callback);
    }

    public void enqueue(Callback callback) {
        call.enqueue(callback);
    }

    public E execute() throws IOException {
        return new E(call.execute());
    }
}
