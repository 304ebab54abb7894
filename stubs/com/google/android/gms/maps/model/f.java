package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' Marker under the app's short name (part of the maps stand-in; see
 * README): a marker that the stand-in map keeps, made from the app's marker options.
 */
public final class f {
    public final LatLng position;
    public final String title;
    public final a icon;
    private final java.util.List<f> owner;

    public f(g options, java.util.List<f> owner) {
        this.position = options.b_4;
        this.title = options.c;
        this.icon = options.d;
        this.owner = owner;
    }

    /** Marker.remove(): the map no longer keeps it. */
    public void remove() {
        owner.remove(this);
    }
}
