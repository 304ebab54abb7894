/*
 * Handles the change-name response on OkHttp's worker thread. A 2xx body is read as text and
 * handed to ProfileResultRunnable on the UI thread, and then the activity's userName is blanked.
 */
package tat.example.ildar.seer.profile;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ProfileResponseCallback implements okhttp3.Callback {
    public final My_Profile_Activity.ChangeNameTask holder;

    public ProfileResponseCallback(My_Profile_Activity.ChangeNameTask holder) {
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
                // Closing before the throw releases the connection; the catch below swallows the
                // error, so no UI update is posted.
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            ResponseBody body = response.body();
            String responseData = body != null ? body.string() : "";
            holder.activity.runOnUiThread(new ProfileResultRunnable(ProfileResponseCallback.this,
                    responseData));
            holder.activity.userName = "";
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
