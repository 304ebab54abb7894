/*
 * Receives a text reply for Main_Activity and posts it to the UI thread in a V3 runnable. A
 * non-success status or a read error shows the no-network toast instead.
 */
package tat.example.ildar.seer;

import com.yandex.mobile.ads.impl.V3;

import java.io.IOException;

public final class NetworkTextCallback implements okhttp3.Callback {

    public final Main_Activity.NetworkContext holder;

    public NetworkTextCallback(Main_Activity.NetworkContext holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        try {
            //noinspection resource
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }

            okhttp3.ResponseBody body = response.body();
            final String responseString;
            // A missing body is posted as an empty string.
            if (body == null) {
                responseString = "";
            } else {
                responseString = body.string();
            }
            holder.activity.runOnUiThread(new V3(NetworkTextCallback.this, 2, responseString));


        } catch (IOException e) {
            e.printStackTrace();
            Main_Activity activity = holder.activity;
            activity.showToast(activity.getResources().getString(R.string.toast_not_network));
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        // Transport failures are only printed, and no toast is shown on this path.
        e.printStackTrace();
    }
}
