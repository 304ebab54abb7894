package com.google.android.gms.dynamic;

/**
 * Stand-in for Play services' IObjectWrapper under the app's short name (part of the maps
 * stand-in; see README): it carries an object, here a camera update of the stand-in map.
 */
public final class b {
    public final Object a;

    public b(Object a) {
        this.a = a;
    }
}
