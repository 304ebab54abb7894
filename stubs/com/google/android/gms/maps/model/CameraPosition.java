package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' CameraPosition (part of the maps stand-in; see README): where the
 * stand-in map's camera looks. The app reads the target as b_4 and the zoom as c.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;
    public final LatLng b_4;
    public final float c;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
        this.b_4 = target;
        this.c = zoom;
    }
}
