package com.google.firebase.messaging;

import com.google.android.gms.maps.model.CameraPosition;

import tat.example.ildar.seer.Main_Activity;

/** Camera idle on the main map: the map's centre is kept as the point the markers are loaded for. */
public final class u implements com.google.android.gms.maps.b.OnCameraIdleListener {
    public final Main_Activity activity;

    public u(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraIdle() {
        CameraPosition camera = activity.map.e();
        activity.mapLatitude = camera.target.latitude;
        activity.mapLongitude = camera.target.longitude;
    }
}
