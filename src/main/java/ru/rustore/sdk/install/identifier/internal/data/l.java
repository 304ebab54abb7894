package ru.rustore.sdk.install.identifier.internal.data;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The app's callback for the group message unlike, whose reply it does not use (as the like's,
 * androidx.core.view.t): the response is left unread and a failure is only printed.
 */
public final class l implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
    }
}
