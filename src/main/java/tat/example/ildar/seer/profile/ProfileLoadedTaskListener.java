/*
 * Resets My_Profile_Activity to its signed-out look when a Play services task completes. Sign-in
 * is shown, while sign-out and delete-account are hidden. Counters become "0", the nick turns
 * anonymous, the avatar is emptied and signedIn is cleared.
 */
package tat.example.ildar.seer.profile;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import tat.example.ildar.seer.R;

public final class ProfileLoadedTaskListener implements OnCompleteListener {
    public final My_Profile_Activity activity;

    public ProfileLoadedTaskListener(My_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // The task's result and success are never read, so the same reset and toast happen whether
        // the task succeeded or failed.
        My_Profile_Activity activity = this.activity;
        activity.signInButton.setVisibility(View.VISIBLE);
        activity.signOutButton.setVisibility(View.GONE);
        activity.markerCountView.setText("0");
        activity.confirmView.setText("0");
        activity.markerConfirmView.setText("0");
        activity.posLikeText.setText("0");
        activity.markerLikeView.setText("0");
        activity.rateText.setText("0");
        activity.nickView.setText(R.string.anonim_text);
        activity.statusText.setText(activity.getResources().getString(R.string.status_not_sign_in));
        activity.statusText.setTextColor(activity.getResources().getColor(R.color.colorNickName));
        activity.avatarView.setImageResource(R.drawable.empty_avatar);
        // Cleared after the views are reset, so the flag and the visible state match once the
        // handler returns.
        activity.signedIn = false;
        activity.showToast(activity.getResources().getString(R.string.toast_your_sign_out));
        activity.deleteAccountView.setVisibility(View.GONE);
    }
}
