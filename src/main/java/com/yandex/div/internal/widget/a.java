package com.yandex.div.internal.widget;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;

import tat.example.ildar.seer.Main_Activity;

/**
 * Kind 1: the main map zooms out one step, down to zoom 3, like the zoom-in button does the
 * other way.
 */
public final class a implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public a(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Main_Activity activity = (Main_Activity) target;
        try {
            activity.playClickSound();
            CameraPosition camera = activity.googleMap.e();
            if (camera.c > 3) {
                activity.zoomAnimating = true;
                activity.googleMap.c(com.google.android.gms.maps.a.b(camera.b_4, camera.c - 1.0f), activity.cameraCallback);
                activity.speedFollowing = false;
                activity.followUser = true;
            }
        } catch (NullPointerException e) {
            // no map yet
        }
        activity.updateMapControls();
    }
}
