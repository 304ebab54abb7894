package com.google.firebase.messaging;

import com.google.android.gms.maps.b;

import tat.example.ildar.seer.Main_Activity;

/**
 * The map screen's listener for a camera that came to rest (MapReadyHandler): the map centre is
 * kept, and markers load around it when it moved far.
 */
public final class u implements b.OnCameraIdleListener {
    public final Main_Activity activity;

    public u(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraIdle() {
        activity.onCameraIdle();
    }
}
