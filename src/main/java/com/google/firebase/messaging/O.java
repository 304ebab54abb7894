package com.google.firebase.messaging;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupsListCallback;

/**
 * Kind 3 runs on its own thread once the road-event markers are parsed: the markers on the map are
 * replaced by one per markerData row of a kind the filter shows, each added on the UI thread
 * (Main_Activity.drawMarkers). Kind 5: loading the followed groups has ended, whatever its
 * outcome; the progress bar goes.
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
                ((Main_Activity) target).drawMarkers();
                return;
            }
            default: {
                ((GroupsListCallback) target).owner.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }
}
