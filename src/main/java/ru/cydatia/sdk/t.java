package ru.cydatia.sdk;

import tat.example.ildar.seer.BottomSheetStateListener;
import tat.example.ildar.seer.Main_Activity;

/**
 * The app's UI work posted by kind. Kind 1: the map screen's marker sheet was hidden; no marker is
 * open any more, so markers may reload. Other kinds belong to the other screens that post this
 * class, which bring their branch.
 */
public final class t implements Runnable {
    public final int kind;
    public final Object target;

    public t(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                Main_Activity activity = ((BottomSheetStateListener) target).activity;
                activity.markerUpdateBlocked = false;
                activity.openedMapMarker = null;
                break;
            }
        }
    }
}
