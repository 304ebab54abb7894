/*
 * Receives the support-messages HTTP response on OkHttp's worker thread and reads the body as
 * text. It then hands that text to SupportProfileUpdateTask on the activity's UI thread. Network
 * failures and non-2xx codes are only printed.
 */
package tat.example.ildar.seer.menu;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SupportRequestCallback implements okhttp3.Callback {
    public final Support_Activity.SupportRequester holder;

    public SupportRequestCallback(Support_Activity.SupportRequester holder) {
        this.holder = holder;
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        exception.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                ResponseBody errorBody = response.body();
                // The unread body is closed before throwing so the connection is released; the
                // throw lands in the catch below, so nothing reaches the UI.
                if (errorBody != null) errorBody.close();
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            String responseData = body != null ? body.string() : "";
            SupportRequestCallback.this.holder.activity.runOnUiThread(new SupportProfileUpdateTask(SupportRequestCallback.this,
                    responseData));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
