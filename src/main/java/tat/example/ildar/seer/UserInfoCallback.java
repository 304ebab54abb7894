/*
 * Handles the server reply for one marker's user info and routes it to the UI thread. A non-empty
 * JSON array is read from its first object into a MarkerInfoRunnable. An empty array, bad JSON, a
 * non-success code or a transport failure each clear Main_Activity.markerInfoLoading and post
 * other UI runnables instead. The finally block closes the response on every onResponse path.
 */
package tat.example.ildar.seer;

import android.util.Log;

import com.yandex.mobile.ads.impl.Z2;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/*
Запрос одного клиента на инфу
*/
public final class UserInfoCallback implements okhttp3.Callback {

    public final Main_Activity.UserInfoContext holder;
    public final com.google.android.gms.maps.model.f marker;

    public UserInfoCallback(Main_Activity.UserInfoContext holder, com.google.android.gms.maps.model.f marker) {
        this.holder = holder;
        this.marker = marker;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            //noinspection resource
            if (!response.isSuccessful()) {
                // The exception is thrown here so that a non-success status shares the Z2 path
                // with body read errors; the finally block still closes the response.
                throw new IOException("Unexpected code " + response);
            }

            String responseString;
            okhttp3.ResponseBody body = response.body();
            if (body == null) {
                responseString = "";
            } else {
                responseString = body.string();
            }
            try {
                JSONArray jsa = new JSONArray(new JSONTokener(responseString));
                // An empty array clears markerInfoLoading and hides loadingIndicator through
                // HideProgressOrReloadRunnable case 0.
                if (jsa.length() == 0) {
                    holder.activity.markerInfoLoading = false;
                    holder.activity.runOnUiThread(new HideProgressOrReloadRunnable(0, this));
                } else {
                    JSONObject jsa_jo = jsa.getJSONObject(0);
                    // Every key is read with getInt or getString, so any missing key throws
                    // JSONException and none of the values is posted.
                    int callbackCode = jsa_jo.getInt("cr");
                    int resultCode = jsa_jo.getInt("rc");
                    String hostId = jsa_jo.getString("us_id");
                    String hostName = jsa_jo.getString("us_nm");
                    String hostSex = jsa_jo.getString("hs");
                    // The hi value must be present and is logged, but MarkerInfoRunnable does not
                    // keep it.
                    String unused = jsa_jo.getString("hi");
                    String hostPhoto = jsa_jo.getString("hn");
                    String girlId = jsa_jo.getString("gi");
                    String girlPhoto = jsa_jo.getString("gn");
                    String girlName = jsa_jo.getString("mi");

                    Log.d("sss1", hostSex);
                    Log.d("sss1", unused);
                    Log.d("sss1", hostPhoto);
                    Log.d("sss1", girlId);
                    Log.d("sss1", girlPhoto);
                    Log.d("sss1", girlName);

                    // The parsed values go to the UI thread in one MarkerInfoRunnable, and
                    // markerInfoLoading is left unchanged on this path.
                    holder.activity.runOnUiThread(new MarkerInfoRunnable(
                            UserInfoCallback.this,
                            marker,
                            callbackCode,
                            resultCode,
                            hostId,
                            hostName,
                            hostSex,
                            unused,
                            hostPhoto,
                            girlId,
                            girlPhoto,
                            girlName
                    ));
                }
            } catch (JSONException e) {
                // Bad JSON posts a v runnable rather than the Z2 runnable used for an IOException.
                holder.activity.markerInfoLoading = false;
                e.printStackTrace();
                holder.activity.runOnUiThread(new androidx.lifecycle.v(2, this));
            }
        } catch (IOException e) {
            // This path is reached for a non-success code or a failed body read, and the flag is
            // cleared before Z2 is posted.
            holder.activity.markerInfoLoading = false;
            e.printStackTrace();
            Z2 z = new Z2(3, this);
            holder.activity.runOnUiThread(z);
        } finally {
            response.close();
        }
    }

    /**
     * This prints the exception, clears markerInfoLoading, hides loadingIndicator and posts the same
     * toast as a failed response.
     */
    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        // Unlike onResponse, this path posts both the v runnable and the Z2 runnable, in that
        // order.
        holder.activity.markerInfoLoading = false;
        e.printStackTrace();
        holder.activity.runOnUiThread(new androidx.lifecycle.v(2, this));
        holder.activity.runOnUiThread(new Z2(3, this));
    }
}
