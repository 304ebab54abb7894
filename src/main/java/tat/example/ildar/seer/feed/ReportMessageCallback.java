package tat.example.ildar.seer.feed;

import java.io.IOException;

import okhttp3.E;
import okhttp3.G;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.ToastOrMarkerRunnable;

/**
 * Handles the report_message.php response. It runs off the UI thread, so the toast is posted with
 * runOnUiThread.
 */
public final class ReportMessageCallback implements okhttp3.f {
    public final Feed_Posts_List_Activity.HttpHolder owner;

    public ReportMessageCallback(Feed_Posts_List_Activity.HttpHolder httpHolder) {
        this.owner = httpHolder;
    }

    @Override
    public final void b(E e) {
        String body;
        try {
            try {
                // A non-success HTTP status is raised as IOException and only logged. No toast is
                // shown and pendingTitle keeps its value.
                if (!e.c()) {
                    e.close();
                    throw new IOException("Unexpected code " + e);
                }
                G responseBody = e.h;
                if (responseBody == null) {
                    // A missing body becomes "", which fails JSON array parsing and is only
                    // logged.
                    body = "";
                } else {
                    body = responseBody.i();
                }
                // Only a non-empty JSON array counts as success. Clearing pendingTitle then stops
                // the same message id from being sent again.
                if (new JSONArray(new JSONTokener(body)).length() != 0) {
                    Feed_Posts_List_Activity feed_Posts_List_Activity = this.owner.activity;
                    feed_Posts_List_Activity.runOnUiThread(new ToastOrMarkerRunnable(feed_Posts_List_Activity, feed_Posts_List_Activity.getResources().getString(R.string.toast_report_message_sended_text), 1));
                    this.owner.activity.pendingTitle = "";
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void c(IOException iOException) {
        // Network failures are only logged and the user gets no feedback.
        iOException.printStackTrace();
    }
}
