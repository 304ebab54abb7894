package com.yandex.div.internal.widget;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;

import tat.example.ildar.seer.Main_Activity;

/**
 * Click handler by kind. Kind 1: the zoom-out button of the map screen; the map zooms out one
 * step, down to a whole country. Other kinds belong to the other screens that post this class,
 * which bring their branch.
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
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                if (activity.map != null && activity.map.e().zoom > 3) {
                    CameraPosition camera = activity.map.e();
                    activity.zoomAnimating = true;
                    activity.map.c(com.google.android.gms.maps.a.b(camera.target, camera.zoom - 1), activity.cameraCallback);
                    activity.speedFollowing = false;
                    activity.followUser = true;
                }
                activity.updateMapControls();
                break;
            }
        }
    }
}
