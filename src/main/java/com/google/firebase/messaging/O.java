package com.google.firebase.messaging;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.ToastOrMarkerRunnable;
import tat.example.ildar.seer.groups.GroupsListCallback;

/**
 * Kind 3 runs on its own thread once the road-event markers are parsed: the markers on the map
 * are replaced by one per markerData row (latitude in column 1, longitude in column 2), each
 * added on the UI thread, and then marker drawing has ended. Kind 5: loading the followed groups
 * has ended, whatever its outcome; the progress bar goes.
 */
public final class O implements Runnable {
    public final int kind;
    public final Object target;

    public O(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                Main_Activity activity = (Main_Activity) target;
                double[][] rows = activity.markerData;
                activity.runOnUiThread(() -> {
                    for (com.google.android.gms.maps.model.f marker : new java.util.ArrayList<>(activity.markers)) {
                        marker.remove();
                    }
                    activity.markers.clear();
                });
                for (double[] row : rows) {
                    com.google.android.gms.maps.model.g options = new com.google.android.gms.maps.model.g();
                    options.b_4 = new LatLng(row[1], row[2]);
                    activity.runOnUiThread(new ToastOrMarkerRunnable(activity, options, 0));
                }
                activity.markersInProgress = false;
                return;
            }
            default: {
                ((GroupsListCallback) target).owner.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }
}
