package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' Circle (part of the maps stand-in; see README): a circle that the
 * stand-in map keeps, made from the app's circle options.
 */
public final class c {
    public final LatLng center;
    public final float strokeWidth;
    public final int strokeColor;
    public final int fillColor;
    private double radius;
    private final java.util.List<c> owner;

    public c(d options, java.util.List<c> owner) {
        this.center = options.b_4;
        this.radius = options.c;
        this.strokeWidth = options.d;
        this.strokeColor = options.e;
        this.fillColor = options.f;
        this.owner = owner;
    }

    /** Circle.setRadius(double). */
    public void c(double radius) {
        this.radius = radius;
    }

    public double getRadius() {
        return radius;
    }

    /** Circle.remove(): the map no longer keeps it. */
    public void remove() {
        owner.remove(this);
    }
}
