package com.google.android.gms.common.internal.safeparcel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the payment SDK's list-row inflation helper, which the build moved under this
 * Play services package (part of the billing stand-in; the SDK is not served): inflates the row
 * layout into its list without attaching it.
 */
public final class b {
    private b() {
    }

    public static View a(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }
}
