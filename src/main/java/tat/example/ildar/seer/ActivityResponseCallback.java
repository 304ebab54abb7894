/*
 * OkHttp callback for Main_Activity's text-update request. When the response succeeds, its body is
 * a non-empty JSON array, and marker updates are neither blocked nor paused, it clears pendingText
 * and reloads markers around mapLatitude and mapLongitude; otherwise no state changes.
 */
package tat.example.ildar.seer;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class ActivityResponseCallback implements Callback {
    public final Main_Activity.TextUpdateRequest owner;

    public ActivityResponseCallback(Main_Activity.TextUpdateRequest textUpdateRequest) {
        this.owner = textUpdateRequest;
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) {
        Main_Activity.TextUpdateRequest request = this.owner;
        try {
            if (!response.isSuccessful()) {
                // Closed first because nothing else closes it on this path; the throw is caught
                // below and only printed.
                response.close();
                throw new IOException("Unexpected code " + response);
            } else if (new JSONArray(new JSONTokener(response.body() != null ? response.body().string() : "")).length() == 0) {
                return;
            } else {
                if (!request.mainActivity.markerUpdateBlocked && !request.mainActivity.markerUpdatePaused) {
                    // Unlike the poll callback, pendingText is kept when updates are blocked or
                    // paused.
                    request.mainActivity.pendingText = "";
                    Main_Activity.MarkerTask markerTask = request.mainActivity.new MarkerTask();
                    Main_Activity main_Activity = request.mainActivity;
                    Main_Activity.MarkerTask.load(markerTask, main_Activity.mapLatitude, main_Activity.mapLongitude);
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }
}
