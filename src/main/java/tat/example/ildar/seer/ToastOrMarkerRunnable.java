/*
 * Runnable with two roles picked by mode. Mode 0 adds a marker built from the payload to the main
 * activity's map and keeps the result in its markers list. Any other mode shows the payload string
 * as a long toast on the feed activity, replacing any earlier toast, unless the activity is
 * finishing.
 */
package tat.example.ildar.seer;

import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class ToastOrMarkerRunnable implements Runnable {
    public final int mode;
    public final FragmentActivity context;
    public final Object payload;

    public ToastOrMarkerRunnable(FragmentActivity activity, Object payload, int mode) {
        this.mode = mode;
        this.context = activity;
        this.payload = payload;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.context;
        Object payload = this.payload;
        switch (this.mode) {
            case 0:
                Main_Activity mainActivity = (Main_Activity) activity;
                mainActivity.markers.add(mainActivity.map.b((com.google.android.gms.maps.model.g) payload));
                return;
            default:
                String message = (String) payload;
                Feed_Posts_List_Activity feedPostsListActivity = (Feed_Posts_List_Activity) activity;
                try {
                    if (!feedPostsListActivity.isFinishing()) {
                        Toast toast = feedPostsListActivity.toast;
                        // Cancelling the stored toast first keeps only one on screen, so rapid
                        // messages do not queue up behind each other.
                        if (toast != null) {
                            toast.cancel();
                        }
                        feedPostsListActivity.toast = Toast.makeText(feedPostsListActivity, message, Toast.LENGTH_LONG);
                        feedPostsListActivity.toast.setGravity(17, 0, 0);
                        feedPostsListActivity.toast.show();
                        return;
                    }
                    return;
                } catch (WindowManager.BadTokenException e) {
                    // Reached when showing fails with a bad window token; the message is dropped
                    // instead of the exception propagating.
                    return;
                }
        }
    }
}
