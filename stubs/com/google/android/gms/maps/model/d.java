package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' CircleOptions under the app's short name (part of the maps stand-in;
 * see README): b_4 is the centre, c the radius in metres, d the stroke width, e the stroke colour
 * and f the fill colour.
 */
public final class d {
    public LatLng b_4;
    public double c;
    public float d;
    public int e;
    public int f;
}
