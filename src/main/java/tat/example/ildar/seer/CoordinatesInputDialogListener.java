/*
 * Handles the confirm button of a dialog raised for a map position: it copies the typed message
 * into the activity, then places a marker at the latitude, longitude and marker type fixed when
 * the listener was built.
 */
package tat.example.ildar.seer;

import android.content.DialogInterface;

public final class CoordinatesInputDialogListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;
    public final double latitude;
    public final double longitude;
    public final int markerType;

    public CoordinatesInputDialogListener(Main_Activity activity, double latitude, double longitude, int markerType) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.markerType = markerType;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.hideKeyboard();
        // An empty field gives messageText the empty string, and messageText is set before
        // placeMarker is called.
        if (activity.messageInput.getText().toString().length() > 0) {
            activity.messageText = activity.messageInput.getText().toString();
        } else {
            activity.messageText = "";
        }

        activity.placeMarker(latitude, longitude, markerType, true);
        dialog.cancel();
    }
}
