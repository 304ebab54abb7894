package com.yandex.mobile.ads.impl;

import android.view.View;
import android.widget.ProgressBar;

import tat.example.ildar.seer.groups.Group_Change_Activity;

/**
 * Kind 3: the group change was saved with no new image to upload, so the change screen closes.
 * Kind 4: getting the short link failed; its progress bar goes.
 */
public final class n3 implements Runnable {
    public final int kind;
    public final Object target;

    public n3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                Group_Change_Activity activity = (Group_Change_Activity) target;
                activity.loading = false;
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.finish();
                return;
            }
            default: {
                ProgressBar progressBar = (ProgressBar) target;
                if (progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                return;
            }
        }
    }
}
