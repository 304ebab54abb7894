package com.google.android.gms.location;

import android.app.Activity;

/**
 * Stand-in for Play services' LocationServices under the app's short name: the fused location
 * provider is a device service of Play services, so the client handed out is
 * {@link FusedLocationStandIn}, which passes on what Android's LocationManager reports.
 */
public final class c {
    private c() {
    }

    /** LocationServices.getFusedLocationProviderClient(Activity). */
    public static FusedLocationProviderClient a(Activity activity) {
        return new FusedLocationStandIn(activity);
    }
}
