/*
 * Adds a new map fragment to the main activity, unless the activity is finishing or already has a
 * map.
 */
package tat.example.ildar.seer;

import com.google.android.gms.maps.SupportMapFragment;
import com.yandex.mobile.ads.impl.V3;

public final class MapFragmentLoader implements Runnable {
    public final Main_Activity activity;

    public MapFragmentLoader(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            if (activity.map == null) {
                androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                SupportMapFragment fragment = new SupportMapFragment();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.mapContainer, fragment);
                // commit() only schedules the transaction, so the new fragment is handed to a V3
                // runnable posted on the UI thread instead of being used here.
                transaction.commit();
                activity.runOnUiThread(new V3(activity, 1, fragment));
            }
        }
    }
}
