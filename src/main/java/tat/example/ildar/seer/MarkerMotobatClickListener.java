/*
 * Dialog button listener that creates a motobat marker on Main_Activity at the stored position,
 * using the create-message and mobile-motobat string resources, then dismisses the dialog.
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerMotobatClickListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final LatLng position;
    public final AlertDialog dialog;

    public MarkerMotobatClickListener(Main_Activity main_Activity, LatLng latLng, AlertDialog alertDialog) {
        this.activity = main_Activity;
        this.position = latLng;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        Main_Activity main_Activity = this.activity;
        int defaultCode = Main_Activity.DEFAULT_CODE;
        main_Activity.getClass();
        LatLng latLng = this.position;
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        String string = main_Activity.getResources().getString(R.string.marker_create_message);
        String string2 = main_Activity.getResources().getString(R.string.marker_mobile_motobat);
        // Code 42 is what separates this listener from the camera (30) and text (80) ones; unlike
        // the radius listeners, no click sound is played here.
        main_Activity.createMarker(42, latitude, longitude, string, string2);
        this.dialog.dismiss();
    }
}
