package okhttp3.internal;

import com.google.android.gms.maps.b;

import tat.example.ildar.seer.Main_Activity;

/**
 * The map screen's listener for the start of a camera move (MapReadyHandler): a move by the user
 * stops the map from following the position.
 */
public final class a implements b.OnCameraMoveStartedListener {
    public final Main_Activity activity;

    public a(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        activity.onCameraMoveStarted(reason);
    }
}
