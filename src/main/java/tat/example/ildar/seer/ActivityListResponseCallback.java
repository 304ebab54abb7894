/*
 * OkHttp callback for Main_Activity's confirm request. A successful body that parses to a
 * non-empty JSON array reloads the map markers around mapLatitude and mapLongitude and shows the
 * sheet_press_yes_button_toast text, but only while markerUpdateBlocked and markerUpdatePaused are
 * both false. Errors and bad JSON are only printed, and the finally block closes the body on every
 * path.
 */
package tat.example.ildar.seer;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class ActivityListResponseCallback implements Callback {
    public final Main_Activity.ConfirmRequest owner;

    public ActivityListResponseCallback(Main_Activity.ConfirmRequest confirmRequest) {
        this.owner = confirmRequest;
    }

    @Override
    public void onResponse(okhttp3.Call call, Response response) {
        Main_Activity.ConfirmRequest request = this.owner;
        try {
            if (!response.isSuccessful()) {
                // Caught by the IOException handler below, so a non-2xx status only prints a stack
                // trace.
                throw new IOException("Unexpected code " + response);
            } else if (new JSONArray(new JSONTokener(response.body() != null ? response.body().string() : "")).length() != 0) {
                Main_Activity main_Activity = request.mainActivity;
                boolean updateBlocked = main_Activity.markerUpdateBlocked;
                if (!updateBlocked && !main_Activity.markerUpdatePaused) {
                    Main_Activity.MarkerTask markerTask = main_Activity.new MarkerTask();
                    Main_Activity main_Activity2 = request.mainActivity;
                    Main_Activity.MarkerTask.load(markerTask, main_Activity2.mapLatitude, main_Activity2.mapLongitude);
                    request.mainActivity.showToast(request.mainActivity.getResources().getString(R.string.sheet_press_yes_button_toast));
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        } catch (JSONException e3) {
            e3.printStackTrace();
        } finally {
            if (response.body() != null) {
                response.body().close();
            }
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }
}
