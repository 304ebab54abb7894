package okhttp3.internal;

import com.google.android.gms.maps.b;

import tat.example.ildar.seer.Main_Activity;

/**
 * The map screen's listener for a tap on a marker (MapReadyHandler): the marker opens in the
 * bottom sheet.
 */
public final class a implements b.OnMarkerClickListener {
    public final Main_Activity activity;

    public a(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMarkerClick(com.google.android.gms.maps.model.f marker) {
        return activity.onMarkerClick(marker);
    }
}
