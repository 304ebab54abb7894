/*
 * Handles the HTTP reply for the city list. It parses the body as a JSON array of city objects and
 * posts one CityAddRunnable per city onto the UI thread, in array order, passing each its index
 * and the total so the UI side can tell the first and last items apart. An empty array instead
 * posts a runnable carrying the nothing-found text. The distance string of the last city is stored
 * on the activity. Success, parse failure and network failure all end by posting the same
 * follow-up runnable to the UI thread.
 */
package tat.example.ildar.seer.cities;

import androidx.appcompat.widget.u0;

import com.yandex.mobile.ads.impl.i3;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class CitiesResponseCallback implements okhttp3.Callback {
    /**
     * Loader whose activity receives the parsed cities, the distance string and the loading flag.
     */
    public final Cities_List_Activity.CitiesLoader task;

    public CitiesResponseCallback(Cities_List_Activity.CitiesLoader citiesLoader) {
        this.task = citiesLoader;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        Cities_List_Activity.CitiesLoader task = this.task;
        try {
            try {
                // A non-2xx status closes the response and throws, and the inner catch only logs
                // it, so loadingInProgress is left unchanged and only the final runnable runs.
                if (!response.isSuccessful()) {
                    response.close();
                    throw new IOException("Unexpected code " + response);
                }
                okhttp3.ResponseBody body = response.body();
                // A missing body becomes an empty string, which the JSON parser rejects with
                // JSONException, caught by the outer catch.
                String jsonData = body != null ? body.string() : "";
                JSONArray citiesArray = new JSONArray(new JSONTokener(jsonData));
                if (citiesArray.length() != 0) {
                    for (int i = 0; i < citiesArray.length(); i++) {
                        JSONObject cityJson = citiesArray.getJSONObject(i);
                        Cities_List_Activity activity = task.activity;
                        // Every field arrives as a string and is parsed here, so a non-numeric
                        // gid, lt or ln throws NumberFormatException, which neither catch handles
                        // and which skips the final UI post.
                        int gid = Integer.parseInt(cityJson.getString("gid"));
                        double lat = Double.parseDouble(cityJson.getString("lt"));
                        double lon = Double.parseDouble(cityJson.getString("ln"));
                        String cityName = cityJson.getString("nn");
                        int total = citiesArray.length();
                        ArrayList list = Cities_List_Activity.cities;
                        activity.getClass();
                        // Each city is handed to the UI thread separately, and i and total let
                        // CityAddRunnable restore the scroll position after the last one.
                        activity.runOnUiThread(new CityAddRunnable(activity, gid, lat, lon, cityName, i, total));
                        // Only the last city's dn string is kept: with 3 cities, the one at index
                        // 2 sets distanceUp.
                        if (i == citiesArray.length() - 1) {
                            task.activity.distanceUp = cityJson.getString("dn");
                        }
                    }
                } else {
                    Cities_List_Activity activity = task.activity;
                    String noResultsMsg = activity.getResources().getString(R.string.nothing_found_text);
                    activity.runOnUiThread(new i3(activity, 2, noResultsMsg));
                }
                // Cleared only when the body parsed, whether it held cities or was empty.
                task.activity.loadingInProgress = false;
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        // Reached after every outcome that does not throw out of this method.
        task.activity.runOnUiThread(new u0(3, this));
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException exception) {
        // A network failure is logged, and the progress bar goes as after a reply.
        exception.printStackTrace();
        task.activity.runOnUiThread(new u0(3, this));
    }
}
