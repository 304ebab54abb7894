package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' LatLng (the maps library is a renderer that needs Play services, so
 * the whole library is stood in; see README). A point in degrees: the latitude is clamped to
 * [-90, 90] and the longitude wrapped into [-180, 180), as the real class does. b_4 and c are the
 * names under which the app's code reads the latitude and the longitude.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;
    public final double b_4;
    public final double c;

    public LatLng(double latitude, double longitude) {
        if (-180.0d <= longitude && longitude < 180.0d) {
            this.longitude = longitude;
        } else {
            this.longitude = ((((longitude - 180.0d) % 360.0d) + 360.0d) % 360.0d) - 180.0d;
        }
        this.latitude = Math.max(-90.0d, Math.min(90.0d, latitude));
        this.b_4 = this.latitude;
        this.c = this.longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(other.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(other.longitude);
    }

    @Override
    public int hashCode() {
        long lat = Double.doubleToLongBits(latitude);
        long lng = Double.doubleToLongBits(longitude);
        return 31 * ((int) (lat ^ (lat >>> 32))) + ((int) (lng ^ (lng >>> 32)));
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
