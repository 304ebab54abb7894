/*
 * One listener type serves two map-screen buttons, picked by the action fixed at construction, and
 * both branches only call into the held Main_Activity.
 */
package tat.example.ildar.seer;

import android.view.View;

import com.yandex.mobile.ads.impl.F1;

/**
 * Action 0 posts F1(4, target) to the UI thread. Any other value hides the sheets and processes
 * pendingMarkerC.
 */
public final class CommentsOrOwnPlaceClickListener implements View.OnClickListener {
    public final int action;
    public final Main_Activity activity;


    public CommentsOrOwnPlaceClickListener(Main_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Main_Activity target = this.activity;
        switch (this.action) {
            case 0:
                int requestCode = Main_Activity.requestCode;
                // Click callbacks come on the UI thread, where runOnUiThread runs F1 at once
                // rather than queueing it.
                target.runOnUiThread(new F1(4, target));
                return;
            // Every action other than 0 lands here.
            default:
                int requestCode2 = Main_Activity.requestCode;
                target.hideSheets();
                target.processMarker(target.pendingMarkerC);
        }
    }
}
