/*
 * Takes the object passed to a and stores it as mainActivity.map, then configures it through a
 * fixed series of calls. These include one built from fixed coordinates and the activity's zoom, a
 * style from the day_style_json raw resource, the showProbki flag, and five listener objects.
 * Later code in Main_Activity reads the stored map.
 */
package tat.example.ildar.seer;

import com.google.android.gms.maps.model.LatLng;

public final class MapReadyHandler implements com.google.android.gms.maps.d {
    public final Main_Activity activity;

    public MapReadyHandler(Main_Activity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.gms.maps.d
    public final void a(com.google.android.gms.maps.b map) {
        Main_Activity mainActivity = activity;
        mainActivity.map = map;
        map.g().c();
        mainActivity.map.g().a();
        mainActivity.map.g().b();
        mainActivity.map.i();
        mainActivity.map.j();
        mainActivity.map.h(com.google.android.gms.maps.a.b(new LatLng(45.517423d, 71.209416d), mainActivity.zoom));
        mainActivity.map.k(com.google.android.gms.maps.model.e.g(mainActivity, R.raw.day_style_json));
        // hasSharedLocation is cleared by MainSetupTask when link handling throws. When it is
        // true, moveCamera gets the shared coordinates with the current bearing, zoom and tilt,
        // and the result of b is kept as sharedMarker.
        if (mainActivity.hasSharedLocation) {
            LatLng latLng = new LatLng(mainActivity.sharedLatitude, mainActivity.sharedLongitude);
            mainActivity.moveCamera(latLng, mainActivity.bearing, mainActivity.zoom, mainActivity.tilt);
            com.google.android.gms.maps.b targetMap = mainActivity.map;
            com.google.android.gms.maps.model.g markerOptions = new com.google.android.gms.maps.model.g();
            markerOptions.b_4 = latLng;
            mainActivity.sharedMarker = targetMap.b(markerOptions);
        }
        mainActivity.map.s(mainActivity.showProbki);
        // r is called only when myLocationEnabled is true; otherwise it is not called at all.
        if (mainActivity.myLocationEnabled) {
            mainActivity.map.r(true);
        }
        mainActivity.map.n(new okhttp3.internal.a(mainActivity));
        mainActivity.map.m(new com.google.firebase.messaging.u(mainActivity));
        mainActivity.map.q(new com.yandex.div.core.view2.divs.tabs.a(mainActivity));
        mainActivity.map.o(new com.google.android.exoplayer2.audio.E(mainActivity));
        // The same class also handles token tasks through onComplete.
        mainActivity.map.p(new TokenCompleteListener(mainActivity));
    }
}
