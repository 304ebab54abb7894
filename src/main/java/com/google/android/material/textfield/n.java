package com.google.android.material.textfield;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;

import tat.example.ildar.seer.Main_Activity;

/**
 * Click handler by kind. Kind 2: the 3D button of the map screen tilts the map or lays it flat
 * again; the choice is kept ("maptilt"). Other kinds belong to the other screens that post this
 * class, which bring their branch.
 */
public final class n implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public n(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                Main_Activity activity = (Main_Activity) target;
                activity.playClickSound();
                activity.mapTilt = !activity.mapTilt;
                activity.cameraTilt = activity.mapTilt ? 45f : 0f;
                activity.saveBoolean("maptilt", activity.mapTilt);
                if (activity.map != null) {
                    CameraPosition camera = activity.map.e();
                    activity.moveCamera(camera.target, camera.bearing, camera.zoom, activity.cameraTilt);
                }
                activity.updateMapControls();
                break;
            }
        }
    }
}
