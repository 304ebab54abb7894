package com.google.android.exoplayer2.audio;

import com.google.android.gms.maps.b;

import tat.example.ildar.seer.Main_Activity;

/**
 * The map screen's listener for a tap on a marker (MapReadyHandler): the marker opens in the
 * bottom sheet.
 */
public final class E implements b.OnMarkerClickListener {
    public final Main_Activity activity;

    public E(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMarkerClick(com.google.android.gms.maps.model.f marker) {
        return activity.onMarkerClick(marker);
    }
}
