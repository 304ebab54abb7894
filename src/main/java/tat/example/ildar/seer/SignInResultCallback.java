/*
 * Serves two hosts: onActivityResult casts to My_Profile_Activity and passes the result of
 * signin.a.b on the returned Intent to handleSignInResult. onFailure casts to Main_Activity and
 * sets noSubscription, so each instance works only with its matching host type.
 */
package tat.example.ildar.seer;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class SignInResultCallback implements ru.rustore.sdk.core.tasks.d, androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final androidx.fragment.app.FragmentActivity activity;

    public SignInResultCallback(final androidx.fragment.app.FragmentActivity activity){
        this.activity = activity;
    }

    // result of the sign-in screen
    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult activityResult) {
        My_Profile_Activity profileActivity = (My_Profile_Activity) activity;
        // Any result code other than RESULT_OK, such as RESULT_CANCELED, is ignored.
        if (activityResult.getResultCode() == android.app.Activity.RESULT_OK) {
            try {
                profileActivity.handleSignInResult(com.google.android.gms.auth.api.signin.a.b(activityResult.getData()));
            } catch (NullPointerException e) {
                // no result data
            }
        }
    }

    /**
     * th is not inspected; every failure sets noSubscription to true.
     */
    @Override
    public void onFailure(Throwable th) {
        ((Main_Activity)activity).noSubscription = true;
    }
}
