package com.google.android.gms.internal.appset;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Stand-in for Google Maps' CameraUpdate under the app's short name (part of the maps stand-in;
 * see README): it wraps the camera change that the stand-in map applies.
 */
public final class n {
    public final com.google.android.gms.dynamic.b a;

    public n(com.google.android.gms.dynamic.b a) {
        this.a = a;
    }

    /** The camera after this update, from the camera before it. */
    public CameraPosition apply(CameraPosition camera) {
        return ((com.google.android.gms.maps.a.Update) a.a).apply(camera);
    }
}
