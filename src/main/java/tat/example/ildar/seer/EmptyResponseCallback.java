package tat.example.ildar.seer;

import java.io.IOException;

/**
 * Used where the reply is ignored. Failures are only printed.
 */
public final class EmptyResponseCallback implements okhttp3.Callback {

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        // The response is not used
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }

}
