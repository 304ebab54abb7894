package tat.example.ildar.seer;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

/**
 * Receives the positions that the location client reports for Main_Activity's location request and
 * hands the newest one to the map screen.
 */
public final class MainLocationCallback extends LocationCallback {
    public final Main_Activity activity;

    public MainLocationCallback(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        if (result.getLastLocation() != null && !activity.isFinishing()) {
            activity.onPosition(result.getLastLocation());
        }
    }
}
