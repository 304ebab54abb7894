package com.google.android.exoplayer2.audio;

import tat.example.ildar.seer.Main_Activity;

/**
 * Camera moves on the main map: when the user moves the map by hand (reason 1, a gesture), the
 * camera stops following the user's position.
 */
public final class E implements com.google.android.gms.maps.b.OnCameraMoveStartedListener {
    public final Main_Activity activity;

    public E(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        // 1 is GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE.
        if (reason == 1) {
            activity.followUser = false;
            activity.speedFollowing = false;
        }
    }
}
