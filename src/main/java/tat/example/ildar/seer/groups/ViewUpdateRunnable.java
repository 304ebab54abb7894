/*
 * Runnable whose kind chooses the class that target is cast to. Kind 0 hides the progress bar of a
 * GroupCreateCallback's activity. Any other kind treats target as a HashTagRefreshCallback, shows
 * the hashtag-deleted toast and reloads that activity's list.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import tat.example.ildar.seer.R;

public final class ViewUpdateRunnable implements Runnable {
    public final int kind;
    public final okhttp3.Callback target;

    public ViewUpdateRunnable(okhttp3.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // A target whose class does not match its kind throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                ((GroupCreateCallback) this.target).task.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                Group_HashTags_List_Activity hashTagListActivity = ((HashTagRefreshCallback) this.target).task.activity;
                String hashTagDeleted = hashTagListActivity.getResources().getString(R.string.toast_delete_hashtag_completed);
                hashTagListActivity.runOnUiThread(new ToastRunnable(hashTagListActivity, hashTagDeleted, 1));
                hashTagListActivity.refreshList();
        }
    }
}
