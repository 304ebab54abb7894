/*
 * Runs when the map is ready. It stores the map on the activity and configures it, then moves the
 * camera to zoom 14 at the point given by latText and lonText. It adds a marker there only when
 * firstCode is set, and applies the night_style_json raw resource.
 */
package tat.example.ildar.seer.groups;

import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.R;

public final class HashTagMapReadyCallback implements com.google.android.gms.maps.d {
    public final Group_HashTag_Map_Activity activity;

    public HashTagMapReadyCallback(Group_HashTag_Map_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(com.google.android.gms.maps.b googleMap) {
        activity.map = googleMap;
        activity.map.g().c();
        activity.map.g().a();
        activity.map.g().b();
        activity.map.i();
        activity.map.j();
        // latText and lonText must hold decimal numbers; null throws NullPointerException and
        // other text throws NumberFormatException, and neither is caught in this callback.
        double fLatitude = Double.parseDouble(activity.latText);
        double fLongitude = Double.parseDouble(activity.lonText);
        LatLng sydney = new LatLng(fLatitude, fLongitude);
        activity.map.h(com.google.android.gms.maps.a.b(sydney, 14.0f));
        if (activity.firstCode) {
            com.google.android.gms.maps.model.g marker = new com.google.android.gms.maps.model.g();
            marker.b_4 = new LatLng(fLatitude, fLongitude);
            activity.map.b(marker);
        }
        activity.map.r(true);
        activity.map.k(com.google.android.gms.maps.model.e.g(activity, R.raw.night_style_json));
    }
}
