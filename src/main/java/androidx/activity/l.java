package androidx.activity;

import android.view.View;
import android.widget.ProgressBar;

import tat.example.ildar.seer.groups.GroupChangeResponseCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;

/**
 * The app's UI work posted by kind. Kind 4: the group change request failed, so the change screen
 * stops loading and its progress bar goes. Kind 5: the short link request is done, so the given
 * progress bar goes.
 */
public final class l implements Runnable {
    public final int kind;
    public final Object target;

    public l(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                Group_Change_Activity activity = ((GroupChangeResponseCallback) target).holder.activity;
                activity.loading = false;
                activity.progressBar.setVisibility(View.INVISIBLE);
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
