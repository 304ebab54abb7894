package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' BitmapDescriptor under a short name (part of the maps stand-in; see
 * README): a marker's image, here the drawable resource it is made from. a(int) is
 * BitmapDescriptorFactory.fromResource(int).
 */
public final class a {
    public final int resourceId;

    private a(int resourceId) {
        this.resourceId = resourceId;
    }

    /** BitmapDescriptorFactory.fromResource(int). */
    public static a a(int resourceId) {
        return new a(resourceId);
    }
}
