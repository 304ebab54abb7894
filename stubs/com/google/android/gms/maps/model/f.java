package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' Marker under the app's short name (part of the maps stand-in; see
 * README): a marker that the stand-in map keeps.
 */
public final class f {
    public final LatLng position;
    private final java.util.List<f> owner;

    public f(LatLng position, java.util.List<f> owner) {
        this.position = position;
        this.owner = owner;
    }

    /** Marker.remove(): the map no longer keeps it. */
    public void remove() {
        owner.remove(this);
    }
}
