/*
 * Handles an OkHttp reply by parsing its body as a JSON array. When the array is non-empty and the
 * main activity is neither stopped nor paused, it shows a toast and starts a new marker task at
 * the activity's current latitude and longitude. Non-2xx replies, read errors and malformed JSON
 * are only logged, and transport failures are logged too.
 */
package tat.example.ildar.seer;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class JsonArrayResponseCallback implements okhttp3.Callback {
    public final Main_Activity.ArrayHolder holder;

    public JsonArrayResponseCallback(Main_Activity.ArrayHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response r) {
        try {
            try {
                // A response that fails isSuccessful() becomes an IOException that is only logged, so no
                // toast shows and no marker task starts.
                if (!r.isSuccessful()) {
                    if (r.body() != null) {
                        r.body().close();
                    }
                    throw new IOException("Unexpected code " + r);
                }
                okhttp3.ResponseBody responseBody = r.body();
                // A missing body becomes an empty string, which the JSONArray constructor rejects,
                // so that case ends in the JSONException log.
                String myResponse = responseBody != null ? responseBody.string() : "";
                JSONArray resultsArray = new JSONArray(new JSONTokener(myResponse));
                if (resultsArray.length() != 0) {
                    Main_Activity a = holder.activity;
                    // If either flag is set, a non-empty result is dropped without any toast or
                    // marker task.
                    if (!a.stopped && !a.paused) {
                        a.showToast(a.getResources().getString(R.string.sheet_press_no_button_toastr));
                        Main_Activity.MarkerTask mapMarkerTask = holder.activity.new MarkerTask();
                        Main_Activity.MarkerTask.start(mapMarkerTask, holder.activity.latitude, holder.activity.longitude);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }
}
