/*
 * Parses an OkHttp reply as a JSON array, takes the uc string from its first object, and posts a
 * dp runnable carrying this callback, 1 and that string to the activity's UI thread. An empty
 * array does nothing. Non-2xx replies, read errors, bad JSON and a first element without uc are
 * all only logged.
 */
package tat.example.ildar.seer;

import io.appmetrica.analytics.impl.dp;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public final class UcResponseCallback implements okhttp3.Callback {
    public final Main_Activity.MarkerListener holder;

    public UcResponseCallback(Main_Activity.MarkerListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response r) {
        try {
            try {
                if (!r.isSuccessful()) {
                    if (r.body() != null) r.body().close();
                    throw new IOException("Unexpected code " + r);
                }
                okhttp3.ResponseBody responseBody = r.body();
                // A null body becomes an empty string, which fails JSON parsing and ends in the
                // JSONException log.
                String myResponse = responseBody != null ? responseBody.string() : "";
                JSONArray resultsArray = new JSONArray(new JSONTokener(myResponse));
                if (resultsArray.length() != 0) {
                    String dataPath = resultsArray.getJSONObject(0).getString("uc");
                    holder.activity.runOnUiThread(new dp(this, 1, dataPath));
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
