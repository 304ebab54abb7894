package com.yandex.mobile.ads.impl;

import com.google.android.gms.maps.SupportMapFragment;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.MapReadyHandler;
import tat.example.ildar.seer.NetworkTextCallback;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.UsimCheckCallback;

/**
 * Kind 1: the main screen's map fragment was added; the map, once ready, goes to
 * MapReadyHandler. Kind 2: the comments of the main screen's open marker arrived; they fill the
 * sheet's rows. Kind 3: the loaded profile is shown on the profile screen.
 */
public final class V3 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public V3(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) target;
                ((SupportMapFragment) argument).getMapAsync(new MapReadyHandler(activity));
                return;
            }
            case 2: {
                ((NetworkTextCallback) target).holder.activity.showComments((String) argument);
                return;
            }
            default: {
                My_Profile_Activity.applyProfileJson(((UsimCheckCallback) target).holder.activity, (String) argument);
                return;
            }
        }
    }
}
