package tat.example.ildar.seer.menu;

import java.io.IOException;

import okhttp3.E;
import okhttp3.G;

/**
 * Reads the body on the callback thread and posts it to SupportProfileUpdateTask, because views
 * may only be changed on the UI thread. A missing body becomes an empty string.
 */
public final class SupportRequestCallback implements okhttp3.f {
    public final Support_Activity.SupportRequester holder;

    public SupportRequestCallback(Support_Activity.SupportRequester holder) {
        this.holder = holder;
    }

    @Override
    public final void c(IOException exception) {
        exception.printStackTrace();
    }

    @Override
    public final void b(E response) {
        try {
            if (!response.c()) {
                G errorBody = response.h;
                if (errorBody != null) errorBody.close();
                throw new IOException("Unexpected code " + response);
            }
            G body = response.h;
            String responseData = body != null ? body.i() : "";
            SupportRequestCallback.this.holder.activity.runOnUiThread(new SupportProfileUpdateTask(SupportRequestCallback.this,
                    responseData));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
