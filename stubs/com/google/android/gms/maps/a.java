package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.internal.appset.n;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Maps' CameraUpdateFactory under the app's short name (part of the maps
 * stand-in; see README). a_4 is the factory's delegate, which the app asks for zoom steps.
 */
public final class a {
    /** A camera change of the stand-in map. */
    public interface Update {
        CameraPosition apply(CameraPosition camera);
    }

    public static final com.google.android.gms.maps.internal.a a_4 = new com.google.android.gms.maps.internal.a() {
        @Override
        public com.google.android.gms.dynamic.b R() throws RemoteException {
            return new com.google.android.gms.dynamic.b((Update) camera ->
                    new CameraPosition(camera.target, camera.zoom + 1.0f, camera.tilt, camera.bearing));
        }
    };

    private a() {
    }

    /** CameraUpdateFactory.newCameraPosition(CameraPosition). */
    public static n a(CameraPosition position) {
        return new n(new com.google.android.gms.dynamic.b((Update) camera -> position));
    }

    /** CameraUpdateFactory.newLatLngZoom(LatLng, float). */
    public static n b(LatLng target, float zoom) {
        return new n(new com.google.android.gms.dynamic.b((Update) camera ->
                new CameraPosition(target, zoom, camera.tilt, camera.bearing)));
    }
}
