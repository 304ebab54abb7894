/*
 * When location is available, each click cycles Main_Activity.locationMode. Mode 3 goes to 1 with
 * following off and the disabled icon. Mode 1 goes to 2 with following on, the north icon, and the
 * camera moved to the user. Mode 2 is passed to enableRotationMode. Other mode values change
 * nothing. Without location, onLocationUnavailable runs instead, and the map controls are
 * refreshed in both cases.
 */
package tat.example.ildar.seer;

// Переключает режим слежения за местоположением: 3 -> 1 -> 2 -> ...
public final class LocationModeClickListener implements android.view.View.OnClickListener {
    public final Main_Activity mainActivity;

    public LocationModeClickListener(Main_Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(android.view.View v) {
        Main_Activity activity = mainActivity;
        activity.playClickSound();
        if (activity.locationAvailable == true) {
            if (activity.locationMode == 3) {
                activity.locationMode = 1;
                activity.locationButton.setBackgroundResource(R.drawable.location_disable);
                activity.followLocation = false;
            } else if (activity.locationMode == 1) {
                activity.locationMode = 2;
                activity.locationButton.setBackgroundResource(R.drawable.location_north);
                activity.followLocation = true;
                if (activity.locationAvailable == true) {
                    // Passes 0f together with the current cameraZoom and cameraTilt, so zoom and
                    // tilt are kept.
                    activity.moveCamera(new com.google.android.gms.maps.model.LatLng(activity.latitude, activity.longitude), 0f, activity.cameraZoom, activity.cameraTilt);
                }
            } else if (activity.locationMode == 2) {
                // locationMode is not changed here; any change from 2 is left to
                // enableRotationMode.
                activity.enableRotationMode();
            }
        } else {
            activity.onLocationUnavailable();
        }
        activity.updateMapControls();
    }
}
