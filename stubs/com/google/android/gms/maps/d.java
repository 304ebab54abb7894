package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' OnMapReadyCallback under the app's short name (part of the maps
 * stand-in; see README): a(map) is onMapReady.
 */
public interface d {
    void a(b map);
}
