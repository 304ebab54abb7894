package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' MarkerOptions under the app's short name (part of the maps stand-in;
 * see README). b_4 is the position, c the title and d the icon.
 */
public final class g {
    public LatLng b_4;
    public String c;
    public a d;
}
