/*
 * Does nothing when com.google.firebase.e.d() returns an empty string; otherwise it passes the
 * name store_source and a fixed value to b on field a of the activity's Firebase Analytics
 * instance.
 */
package tat.example.ildar.seer;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class StoreSourceRunnable implements Runnable {
    public final Main_Activity activity;

    public StoreSourceRunnable(Main_Activity main) {
        this.activity = main;
    }

    @Override
    public void run() {
        if (!com.google.firebase.e.d().isEmpty()) {
            FirebaseAnalytics.getInstance(activity).a.b(null, "store_source", "RuStore", false);
        }
    }
}
