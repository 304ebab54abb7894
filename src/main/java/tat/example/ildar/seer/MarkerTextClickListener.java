/*
 * Dialog button listener that creates a text marker on Main_Activity at the stored position, using
 * the create-message and mobile-text string resources, then dismisses the dialog.
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerTextClickListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final LatLng position;
    public final AlertDialog dialog;

    public MarkerTextClickListener(Main_Activity main_Activity, LatLng latLng, AlertDialog alertDialog) {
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
        String string2 = main_Activity.getResources().getString(R.string.marker_mobile_text);
        // Code 80 is what separates this listener from the camera (30) and motobat (42) ones;
        // unlike the radius listeners, no click sound is played here.
        main_Activity.createMarker(80, latitude, longitude, string, string2);
        this.dialog.dismiss();
    }
}
