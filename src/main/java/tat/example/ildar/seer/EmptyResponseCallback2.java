/*
 * Handles an OkHttp call whose result is ignored: a response is closed unread so its resources are
 * released, and a failure only prints its stack trace.
 */
package tat.example.ildar.seer;

import java.io.IOException;

public final class EmptyResponseCallback2 implements okhttp3.Callback {

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        response.close();
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }
}
