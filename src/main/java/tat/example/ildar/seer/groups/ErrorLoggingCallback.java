package tat.example.ildar.seer.groups;

import java.io.IOException;

/**
 * onResponse() only closes the response; onFailure() only prints the exception's stack trace.
 */
public final class ErrorLoggingCallback implements okhttp3.Callback {

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        response.close();
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException exception) {
        exception.printStackTrace();
    }
}
