/*
 * Fire-and-forget OkHttp callback: it prints failures and closes each response unread, so the
 * server's reply is ignored.
 */
package tat.example.ildar.seer;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;

public final class ErrorLoggingCallback implements Callback {
    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        iOException.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, Response response) {
        response.close();
    }
}
