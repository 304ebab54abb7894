/*
 * OkHttp callback holding the City_Messages_List_Activity ClientHolder whose activity it updates
 * after a report request. A failed call, a non-2xx status, a read error and a JSON parse error are
 * each only logged. On the response path, the body is closed when present.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

/**
 * Handles the reply to a city message report. The toast is shown and selectedMessageId cleared only
 * when the reply is a non-empty JSON array.
 */
public final class ReportMessageCallback implements okhttp3.Callback {
    public final City_Messages_List_Activity.ClientHolder holder;
    public ReportMessageCallback(City_Messages_List_Activity.ClientHolder holder) { this.holder = holder; }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        City_Messages_List_Activity.ClientHolder holder = this.holder;
        try {
            try {
                // A non-success status is turned into an IOException, so it takes the same logging
                // path as a read failure.
                if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                okhttp3.ResponseBody responseBody = response.body();
                // A missing body is read as an empty string, which the JSONArray parse rejects.
                // The resulting JSONException is caught by the outer handler after the finally
                // block has closed the body.
                String resBody = responseBody != null ? responseBody.string() : "";
                JSONArray value = (new JSONArray(new JSONTokener(resBody)));
                if (value.length() != 0) {
                    holder.activity.showToast(holder.activity.getResources().getString(R.string.toast_report_message_sended_text));
                    holder.activity.selectedMessageId = "";
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (response.body() != null) response.body().close();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) { e.printStackTrace(); }
}
