package kotlin.jvm;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The app's callback for a request whose reply it does not use (the callers send it and go on):
 * the response is left unread and a failure is only printed.
 */
public final class a implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
    }
}
