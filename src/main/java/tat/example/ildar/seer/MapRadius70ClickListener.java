/*
 * Dialog button listener that draws a radius of 70 around the tapped map position on
 * Main_Activity, plays the click sound and dismisses the dialog it belongs to.
 */
package tat.example.ildar.seer;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

public final class MapRadius70ClickListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final LatLng position;
    public final AlertDialog dialog;

    public MapRadius70ClickListener(Main_Activity main_Activity, LatLng latLng, AlertDialog alertDialog) {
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
        // The radius is the only difference from the 50 and 60 listeners; all three pass true as
        // the fourth argument.
        main_Activity.drawRadius(latLng.latitude, latLng.longitude, 70, true);
        main_Activity.playClickSound();
        this.dialog.dismiss();
    }
}
