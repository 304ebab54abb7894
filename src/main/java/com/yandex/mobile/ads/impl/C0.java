package com.yandex.mobile.ads.impl;

import android.view.View;

import com.google.android.gms.maps.SupportMapFragment;

import tat.example.ildar.seer.cities.MessagesLoadCallback;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;
import tat.example.ildar.seer.groups.HashTagMapReadyCallback;

/**
 * Kind 2: loading city messages has ended, whatever its outcome; the progress bar goes. Kind 3
 * runs on its own thread when the hashtag map screen starts: on the UI thread a map fragment is
 * added and the map, once ready, goes to HashTagMapReadyCallback.
 */
public final class C0 implements Runnable {
    public final int kind;
    public final Object target;

    public C0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                MessagesLoadCallback callback = (MessagesLoadCallback) target;
                callback.task.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
            default: {
                Group_HashTag_Map_Activity activity = (Group_HashTag_Map_Activity) target;
                activity.runOnUiThread(() -> {
                    if (activity.isFinishing()) {
                        return;
                    }
                    SupportMapFragment fragment = new SupportMapFragment();
                    activity.getSupportFragmentManager().beginTransaction().add(fragment, "map").commit();
                    fragment.getMapAsync(new HashTagMapReadyCallback(activity));
                });
                return;
            }
        }
    }
}
