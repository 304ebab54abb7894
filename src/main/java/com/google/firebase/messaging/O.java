package com.google.firebase.messaging;

import tat.example.ildar.seer.Main_Activity;

/**
 * The app's work by kind. Kind 3: the loaded markers of the map screen are put on the map (a
 * worker thread builds them; the map takes them on the UI thread). Other kinds belong to the other
 * screens that post this class, which bring their branch.
 */
public final class O implements Runnable {
    public final int kind;
    public final Object target;

    public O(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                ((Main_Activity) target).drawMarkers();
                break;
            }
        }
    }
}
