package tat.example.ildar.seer.profile;

import java.io.IOException;

import okhttp3.E;
import okhttp3.G;

/**
 * On a successful reply, queues the body for the UI thread and then empties userName. On a network
 * or status failure it only prints the stack trace, and userName keeps its value.
 */
public final class ProfileResponseCallback implements okhttp3.f {
    public final My_Profile_Activity.ChangeNameTask holder;

    public ProfileResponseCallback(My_Profile_Activity.ChangeNameTask holder) {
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
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            G body = response.h;
            String responseData = body != null ? body.i() : "";
            holder.activity.runOnUiThread(new ProfileResultRunnable(ProfileResponseCallback.this,
                    responseData));
            holder.activity.userName = "";
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
