package tat.example.ildar.seer;

import android.view.View;

/**
 * The police button of the map screen (kind 0): a police patrol marker at the own position.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final int kind;

    public ActionClickListener(Main_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        Main_Activity activity = this.activity;
        if (kind == 0) {
            // Without a position there is no place to put the marker.
            if (!activity.locationAvailable) {
                activity.playClickSound();
                activity.onLocationUnavailable();
                return;
            }
            activity.createMarker(40, activity.latitude, activity.longitude,
                    activity.getResources().getString(R.string.marker_create_message),
                    activity.getResources().getString(R.string.marker_mobile_dps));
        }
    }
}
