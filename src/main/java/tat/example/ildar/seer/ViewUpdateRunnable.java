/*
 * Runnable whose mode picks the work. Mode 0 closes the main activity's ad dialog if it is open,
 * and mode 1 makes an image fully opaque. Any other mode reloads the group messages activity's
 * preferences, then its blocked groups, blocked users, followed groups and liked messages.
 */
package tat.example.ildar.seer;

import android.widget.ImageView;

import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class ViewUpdateRunnable implements Runnable {
    public final int mode;
    public final Object target; // ad callback, ImageView or activity, depending on mode

    public ViewUpdateRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                Main_Activity.InterstitialLoadListener loadListener = ((Main_Activity.InterstitialLoadListener.InterstitialCallback) target).outerHolder;
                // Checking isShowing first means a dialog that is already closed is not dismissed
                // again.
                if (loadListener.outer.adDialog.isShowing()) {
                    loadListener.outer.adDialog.dismiss();
                }
                return;
            case 1:
                ((ImageView) target).setAlpha(1.0f);
                return;
            default:
                Group_Messages_List_Activity groupMessagesListActivity = (Group_Messages_List_Activity) target;
                // prefs is reassigned before the four loads run, and the loads always run in this
                // fixed order.
                groupMessagesListActivity.prefs = groupMessagesListActivity.getSharedPreferences("mysettings", 0);
                groupMessagesListActivity.loadBlockedGroups();
                groupMessagesListActivity.loadBlockedUsers();
                groupMessagesListActivity.loadFollowedGroups();
                groupMessagesListActivity.loadLikedMessages();
                return;
        }
    }
}
