/*
 * Receives the server's answer to a message report. A successful response whose body is a
 * non-empty JSON array shows a confirmation toast on the UI thread and clears the activity's
 * pendingTitle, which held the reported message id. Every failure is only printed to the stack
 * trace.
 */
package tat.example.ildar.seer.feed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.ToastOrMarkerRunnable;

public final class ReportMessageCallback implements okhttp3.Callback {
    public final Feed_Posts_List_Activity.HttpHolder owner;

    public ReportMessageCallback(Feed_Posts_List_Activity.HttpHolder httpHolder) {
        this.owner = httpHolder;
    }

    @Override
    public final void onResponse(Call call, Response e) {
        String body;
        try {
            try {
                // A non-2xx response is closed and turned into an IOException, which the inner
                // catch logs. No toast is shown.
                if (!e.isSuccessful()) {
                    e.close();
                    throw new IOException("Unexpected code " + e);
                }
                ResponseBody responseBody = e.body();
                // A missing body becomes "". An empty string is not a JSON array, so it ends in
                // the logged JSONException.
                if (responseBody == null) {
                    body = "";
                } else {
                    body = responseBody.string();
                }
                // A body of "[]" counts as no confirmation: nothing is shown and pendingTitle
                // keeps its value.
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
    public final void onFailure(Call call, IOException iOException) {
        // Network failures are only logged, with no message to the user.
        iOException.printStackTrace();
    }
}
