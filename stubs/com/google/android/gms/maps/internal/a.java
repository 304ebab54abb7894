package com.google.android.gms.maps.internal;

import android.os.RemoteException;

/**
 * Stand-in for Google Maps' camera-update factory delegate under the app's short name (part of
 * the maps stand-in; see README). R() makes the zoom-in step.
 */
public interface a {
    com.google.android.gms.dynamic.b R() throws RemoteException;
}
