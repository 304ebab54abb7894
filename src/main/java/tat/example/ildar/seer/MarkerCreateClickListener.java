/*
 * Turns a click in the marker dialog into a new marker at the position captured when the listener
 * was built, then dismisses that dialog.
 */
package tat.example.ildar.seer;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerCreateClickListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final LatLng position;

    public MarkerCreateClickListener(Main_Activity mainActivity, LatLng latLng, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = mainActivity;
        this.position = latLng;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Main_Activity mainActivity = this.activity;
        double latitude = this.position.latitude;
        double longitude = this.position.longitude;
        String message = mainActivity.getResources().getString(R.string.marker_create_message);
        // The type is fixed at 40, so this listener only ever creates markers of that one type,
        // named by the marker_mobile_dps string.
        int markerType = 40;
        String markerName = mainActivity.getResources().getString(R.string.marker_mobile_dps);
        mainActivity.createMarker(markerType, latitude, longitude, message, markerName);
        this.dialog.dismiss();
    }
}
