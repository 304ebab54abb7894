package com.yandex.div.core.view2.divs.tabs;

import com.google.android.gms.maps.b;
import com.google.android.gms.maps.model.LatLng;

import tat.example.ildar.seer.Main_Activity;

/**
 * The map screen's listener for a tap on the map (MapReadyHandler): it closes the open marker or
 * offers to add one there. The other screens that create this class bring their interface.
 */
public final class a implements b.OnMapClickListener {
    public final Object target;

    public a(Object target) {
        this.target = target;
    }

    @Override
    public final void onMapClick(LatLng point) {
        ((Main_Activity) target).onMapClick(point);
    }
}
