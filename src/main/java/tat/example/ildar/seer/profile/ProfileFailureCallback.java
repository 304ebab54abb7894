/*
 * Handles the create-profile response. On a 2xx code, it blanks the activity's userName and posts
 * a task to the UI thread. Other codes and network failures are only printed.
 */
package tat.example.ildar.seer.profile;

import com.google.android.exoplayer2.source.D;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class ProfileFailureCallback implements okhttp3.Callback {
    public final My_Profile_Activity.CreateProfileTask holder;

    public ProfileFailureCallback(My_Profile_Activity.CreateProfileTask holder) {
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
                throw new IOException("Unexpected code " + response);
            }
            holder.activity.userName = "";
            holder.activity.runOnUiThread(new D(4, holder.activity));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on both paths, so the response is closed even when the throw above happens.
            response.close();
        }
    }
}
