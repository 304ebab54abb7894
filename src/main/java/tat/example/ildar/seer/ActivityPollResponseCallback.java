/*
 * OkHttp callback for Main_Activity's poll request. A successful body that parses to a non-empty
 * JSON array reloads markers at mapLatitude and mapLongitude when updates are neither blocked nor
 * paused, then clears pendingText. Non-2xx statuses and bad JSON are printed and change nothing.
 */
package tat.example.ildar.seer;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class ActivityPollResponseCallback implements Callback {
    public final Main_Activity.PollRequest owner;

    public ActivityPollResponseCallback(Main_Activity.PollRequest pollRequest) {
        this.owner = pollRequest;
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) {
        Main_Activity.PollRequest request = this.owner;
        try {
            if (!response.isSuccessful()) {
                // Closed before throwing because no finally block follows; the exception is caught
                // just below.
                response.close();
                throw new IOException("Unexpected code " + response);
            } else if (new JSONArray(new JSONTokener(response.body() != null ? response.body().string() : "")).length() == 0) {
                // Empty array: nothing changes.
                return;
            } else {
                Main_Activity main_Activity = request.mainActivity;
                boolean updateBlocked = main_Activity.markerUpdateBlocked;
                if (!updateBlocked && !main_Activity.markerUpdatePaused) {
                    Main_Activity.MarkerTask markerTask = main_Activity.new MarkerTask();
                    Main_Activity main_Activity2 = request.mainActivity;
                    Main_Activity.MarkerTask.load(markerTask, main_Activity2.mapLatitude, main_Activity2.mapLongitude);
                }
                // Runs after the flag check, so pendingText is cleared even when the reload was
                // skipped.
                request.mainActivity.pendingText = "";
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
