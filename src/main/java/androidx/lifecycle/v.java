package androidx.lifecycle;

import android.view.View;

import tat.example.ildar.seer.UserInfoCallback;
import tat.example.ildar.seer.profile.UsimCheckCallback;

/**
 * The app's UI work posted by kind. Kind 2: the marker details could not be read, so the sheet's
 * loading indicator goes. Kind 3: the own profile's check request failed, so its progress bar goes.
 */
public final class v implements Runnable {
    public final int kind;
    public final Object target;

    public v(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                ((UserInfoCallback) target).holder.activity.loadingIndicator.setVisibility(View.INVISIBLE);
                break;
            }
            case 3: {
                ((UsimCheckCallback) target).holder.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
