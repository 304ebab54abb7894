/*
 * Handles the response to a report sent through the followers client. A non-empty JSON array shows
 * the report-sent toast and clears reportedBy. An empty array, a non-success status, bad JSON and
 * a network failure are only logged or returned from silently.
 */
package tat.example.ildar.seer.groups;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class ReportSentCallback implements Callback {
    public final Group_Messages_List_Activity.FollowersClient holder;
    public ReportSentCallback(Group_Messages_List_Activity.FollowersClient holder){
        this.holder = holder;
    }
    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }
    @Override
    public final void onResponse(okhttp3.Call call, Response response) {
        String responseResult;
        try {
            // A non-success status closes the response and rethrows, so the IOException catch logs
            // it like a read error.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            } else {
                responseResult = response.body() != null ? response.body().string() : "";
            }
            JSONArray json = new JSONArray(new JSONTokener(responseResult));
            // The array's contents are not inspected, so any element counts as success.
            if (json.length() == 0){
                return;
            }
            holder.activity.showToast(holder.activity.getResources().getString(R.string.toast_report_sended));
            holder.activity.reportedBy = "";
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
