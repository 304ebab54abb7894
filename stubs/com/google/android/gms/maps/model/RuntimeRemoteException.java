package com.google.android.gms.maps.model;

import android.os.RemoteException;

/** Stand-in for Google Maps' RuntimeRemoteException (part of the maps stand-in; see README). */
public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
