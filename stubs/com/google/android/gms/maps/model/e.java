package com.google.android.gms.maps.model;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Google Maps' MapStyleOptions under the app's short name (part of the maps
 * stand-in; see README): the style JSON, read from a raw resource.
 */
public final class e {
    public final String json;

    public e(String json) {
        this.json = json;
    }

    /** MapStyleOptions.loadRawResourceStyle(Context, int). */
    public static e g(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            return new e(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException ex) {
            throw new android.content.res.Resources.NotFoundException("Failed to read resource " + resourceId + ": " + ex);
        }
    }
}
