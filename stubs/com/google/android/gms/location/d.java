package com.google.android.gms.location;

/**
 * Adapter: the app's short name for Play services' LocationSettingsRequest; {@code d.a} is its
 * Builder, handing on to the real one.
 */
public final class d {
    private d() {
    }

    /** LocationSettingsRequest.Builder. */
    public static final class a {
        private final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();

        /** addLocationRequest(LocationRequest). */
        public a a(LocationRequest request) {
            builder.addLocationRequest(request);
            return this;
        }

        /** build(). */
        public LocationSettingsRequest b() {
            return builder.build();
        }
    }
}
