/*
 * Runnable shared by two callbacks, where kind chooses the class that target is cast to.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

import tat.example.ildar.seer.R;

public final class HashTagRunnable implements Runnable {
    public final int kind;
    public final okhttp3.Callback target;

    public HashTagRunnable(okhttp3.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kind 0 expects a GroupCreateCallback and hides its activity's progress bar. Any other
        // kind expects a HashTagsResponseCallback and shows the nothing-found text through
        // ToastRunnable. A target of the wrong class for its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((GroupCreateCallback) this.target).task.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                Group_HashTags_List_Activity hashTagListActivity = ((HashTagsResponseCallback) this.target).owner.activity;
                String resultMessage = hashTagListActivity.getResources().getString(R.string.nothing_found_text);
                hashTagListActivity.runOnUiThread(new ToastRunnable(hashTagListActivity, resultMessage, 1));
        }
    }
}
