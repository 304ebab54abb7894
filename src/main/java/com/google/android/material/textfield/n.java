package com.google.android.material.textfield;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * Click handler by kind. Kind 2: the 3D button of the map screen tilts the map or lays it flat
 * again; the choice is kept ("maptilt"). Kind 4: the author's avatar on the group comments screen
 * opens the author's profile (as the author's name does, com.google.android.exoplayer2.ui.t).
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
            case 4: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                activity.playClickSound();
                activity.openProfile(activity.authorId, activity.senderType);
                break;
            }
        }
    }
}
