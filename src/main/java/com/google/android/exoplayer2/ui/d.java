package com.google.android.exoplayer2.ui;

import android.view.View;

import tat.example.ildar.seer.groups.HashTagFetchCallback;
import tat.example.ildar.seer.groups.ImageSendCallback;

/**
 * Kind 1: sending the group image failed; the change screen's progress bar goes. Kind 2: the
 * hashtag's coordinates were saved, so the map screen closes.
 */
public final class d implements Runnable {
    public final int kind;
    public final Object target;

    public d(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((ImageSendCallback) target).callback.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                ((HashTagFetchCallback) target).hashTagsFetch.activity.finish();
                return;
        }
    }
}
