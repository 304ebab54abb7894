/*
 * Serves as the callback for an HTTP request whose reply is not needed. A response is closed
 * without being read, which releases its connection, and a failure is only printed.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

public final class EmptyCallback implements okhttp3.Callback {
    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        response.close();
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        iOException.printStackTrace();
    }
}
