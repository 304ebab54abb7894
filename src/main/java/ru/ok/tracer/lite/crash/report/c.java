/*
 * Picasso load callback tied to one My_Profile_Activity, which leaves the avatar untouched on
 * success and on error swaps in a fallback drawable.
 */
package ru.ok.tracer.lite.crash.report;

import com.squareup.picasso.Callback;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/** Loading the profile avatar: when it fails, the empty avatar shows. */
public final class c implements Callback {
    public final My_Profile_Activity activity;

    public c(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(Exception e) {
        // Any load exception ends here; it is not inspected.
        activity.avatarView.setImageResource(R.drawable.empty_avatar);
    }
}
