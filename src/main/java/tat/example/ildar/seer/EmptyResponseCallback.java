package tat.example.ildar.seer;

import java.io.IOException;

/**
 * Used where the reply is ignored. Failures are only printed.
 * b ignores the response and c only prints the exception.
 */
public final class EmptyResponseCallback implements okhttp3.Callback {

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        // The response is not used
        response.close();
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

}
