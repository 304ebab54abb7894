/*
 * Parses a status reply for Main_Activity and updates its shared state: an ad flag saved as the
 * adsfrod preference, a server clock offset, a status counter, and dialogs posted to the UI
 * thread. Only the first object of the returned JSON array is read. An IOException, a
 * JSONException and a transport failure each end in Main_Activity.onRequestFailed. onStatusLoaded
 * runs only after parsing that raised neither exception.
 */
package tat.example.ildar.seer;

import android.util.Log;

import com.yandex.mobile.ads.impl.W2;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class StatusResponseCallback implements okhttp3.Callback {

    public final Main_Activity.StatusContext statusListener;

    public StatusResponseCallback(Main_Activity.StatusContext statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        final Main_Activity.StatusContext statusListener = this.statusListener;
        // A false isSuccessful() is turned into an IOException so it shares the failure path below.
        try {
            //noinspection resource
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }

            String resultContent;
            final okhttp3.ResponseBody body = response.body();
            if (body == null) {
                resultContent = "";
                // A null body is reported as failed at once and is then parsed as an empty string.
                Main_Activity.onRequestFailed(statusListener.activity);
            } else {
                resultContent = body.string();
            }
            final JSONArray jsa = new JSONArray(new JSONTokener(resultContent));

            if (jsa.length() != 0) {
                JSONObject jsa_jo = jsa.getJSONObject(0);

                // A p value of 0 sets adsFraudDetected and saves 0; any other value saves 1 and
                // posts an F runnable instead.
                if (jsa_jo.getInt("p") == 0) {
                    Log.d("llllll", "Получили 0");
                    statusListener.activity.adsFraudDetected = true;
                    statusListener.activity.saveIntPreference(0, "adsfrod");
                } else {
                    Log.d("llllll", "Получили 1");
                    Log.d("llllll", String.valueOf(jsa_jo.getInt("p")));
                    statusListener.activity.saveIntPreference(1, "adsfrod");
                    statusListener.activity.runOnUiThread(new com.google.android.exoplayer2.source.F(2, this));
                }

                // A MainDialogRunnable is posted only when v equals 1.
                if (jsa_jo.getInt("v") == 1) {

                    statusListener.activity.runOnUiThread(new MainDialogRunnable(statusListener.activity, 2));
                }
                // The value is discarded, but a missing nm key still throws JSONException and
                // skips onStatusLoaded.
                jsa_jo.getString("nm");
                // ns is read as seconds: with the local clock at 1,000,500 ms and ns = 1000,
                // serverTimeOffset is 500 ms.
                statusListener.activity.serverTimeOffset = System.currentTimeMillis() - jsa_jo.getLong("ns")*1000;
                statusListener.activity.statusCounter = 0;
                // The W2 runnable is posted only while statusShown is false.
                if (!statusListener.activity.statusShown) statusListener.activity.runOnUiThread(new W2(2, statusListener.activity));
            }
            // Runs after an empty result as well as after a processed status
            statusListener.activity.onStatusLoaded();
        } catch (IOException e) {
            e.printStackTrace();
            Main_Activity.onRequestFailed(statusListener.activity);
        } catch (JSONException e) {
            e.printStackTrace();
            Main_Activity.onRequestFailed(statusListener.activity);
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        Main_Activity.onRequestFailed(statusListener.activity);
        e.printStackTrace();

    }
}
