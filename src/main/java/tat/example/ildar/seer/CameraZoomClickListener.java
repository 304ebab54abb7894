/*
 * On each click, plays the click sound and checks the map's current zoom value. If it is below 20,
 * builds a camera update from the maps library's global factory delegate and starts it with the
 * activity's cameraCallback. It then moves the activity from speed following to user following. A
 * NullPointerException inside this block is swallowed.
 */
package tat.example.ildar.seer;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

// Приближает карту на один шаг, пока зум меньше 20
public final class CameraZoomClickListener implements android.view.View.OnClickListener {
    public final Main_Activity mainActivity;

    public CameraZoomClickListener(Main_Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(android.view.View v) {
        Main_Activity activity = mainActivity;
        try {
            activity.playClickSound();
            // At a zoom value of 20 or more, the only effects are the sound and the control
            // refresh.
            if (activity.map.e().c < 20) {
                com.google.android.gms.internal.appset.n update;
                try {
                    com.google.android.gms.maps.internal.a delegate = com.google.android.gms.maps.a.a_4;
                    com.google.android.gms.common.internal.o.k(delegate, "CameraUpdateFactory is not initialized");
                    com.google.android.gms.dynamic.b wrapped = delegate.R();
                    update = new com.google.android.gms.internal.appset.n(wrapped);
                } catch (RemoteException e) {
                    // RemoteException is checked, so it is wrapped in the maps library's unchecked
                    // RuntimeRemoteException and left to propagate.
                    throw new RuntimeRemoteException(e);
                }
                // Set before the camera call that receives cameraCallback.
                activity.zoomAnimating = true;
                activity.map.c(update, activity.cameraCallback);
                activity.speedFollowing = false;
                activity.followUser = true;
            }
        } catch (NullPointerException e) {
        }
        // This sits outside the try, so the controls are refreshed even after a swallowed
        // NullPointerException.
        activity.updateMapControls();
    }
}
