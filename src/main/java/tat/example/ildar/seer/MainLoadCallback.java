package tat.example.ildar.seer;

import java.io.IOException;

public final class MainLoadCallback implements okhttp3.f {
    public final Main_Activity.MainLoadHolder holder;

    public MainLoadCallback(Main_Activity.MainLoadHolder holder) {
        this.holder = holder;
    }

    @Override
    public void b(okhttp3.E r) {
        r.close();
        Main_Activity a = holder.activity;
        // The marker task restarts only while the activity is neither stopped nor paused.
        // Otherwise the result is dropped.
        if (!a.stopped && !a.paused) {
            Main_Activity.MarkerTask markerTask = a.new MarkerTask();
            Main_Activity.MarkerTask.start(markerTask, holder.activity.latitude, holder.activity.longitude);
        }
    }

    @Override
    public void c(IOException e) {
        e.printStackTrace();
    }
}
