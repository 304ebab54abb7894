/*
 * Hides the change activity's progress bar, reached through the held GroupSaveCallback, which
 * posts this runnable after an IOException.
 */
package tat.example.ildar.seer.groups;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final GroupSaveCallback view;

    public HideViewRunnable(GroupSaveCallback view){
        this.view = view;
    }

    @Override
    public final void run() {
        view.callback.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
