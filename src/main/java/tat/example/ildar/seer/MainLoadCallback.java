/*
 * Closes any HTTP reply without reading its body, whether it succeeded or not. Then, if the main
 * activity is neither stopped nor paused, it starts a new marker task at the activity's stored
 * latitude and longitude; transport failures are only logged.
 */
package tat.example.ildar.seer;

import java.io.IOException;

public final class MainLoadCallback implements okhttp3.Callback {
    public final Main_Activity.MainLoadHolder holder;

    public MainLoadCallback(Main_Activity.MainLoadHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response r) {
        r.close();
        Main_Activity a = holder.activity;
        if (!a.stopped && !a.paused) {
            Main_Activity.MarkerTask markerTask = a.new MarkerTask();
            Main_Activity.MarkerTask.start(markerTask, holder.activity.latitude, holder.activity.longitude);
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
    }
}
