package tat.example.ildar.seer;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class SignInResultCallback implements ru.rustore.sdk.core.tasks.d, androidx.activity.result.b {
    public final androidx.fragment.app.FragmentActivity activity;

    public SignInResultCallback(final androidx.fragment.app.FragmentActivity activity){
        this.activity = activity;
    }

    // result of the sign-in screen
    @Override
    public void b(Object result) {
        androidx.activity.result.a activityResult = (androidx.activity.result.a) result;
        My_Profile_Activity profileActivity = (My_Profile_Activity) activity;
        // Only RESULT_OK is handled. A NullPointerException from missing result data is swallowed.
        if (activityResult.b_4 == -1) {
            try {
                profileActivity.handleSignInResult(com.google.android.gms.auth.api.signin.a.b(activityResult.c));
            } catch (NullPointerException e) {
                // no result data
            }
        }
    }

    @Override
    public void onFailure(Throwable th) {
        ((Main_Activity)activity).noSubscription = true;
    }
}
