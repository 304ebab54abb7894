package com.yandex.mobile.ads.impl;

import com.google.android.gms.maps.SupportMapFragment;

import tat.example.ildar.seer.MapReadyHandler;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.NetworkTextCallback;

/**
 * The app's UI work posted with a value. Kind 1: the map fragment of the map screen is in place
 * and is asked for its map (MapReadyHandler); kind 2: the comments of the open marker arrived.
 * Other kinds belong to the other screens that post this class, which bring their branch.
 */
public final class V3 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public V3(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                ((SupportMapFragment) value).getMapAsync(new MapReadyHandler(activity));
                break;
            }
            case 2: {
                NetworkTextCallback callback = (NetworkTextCallback) target;
                callback.holder.activity.showComments((String) value);
                break;
            }
        }
    }
}
