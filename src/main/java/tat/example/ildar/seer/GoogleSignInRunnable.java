/*
 * Refreshes Main_Activity.googleAccount with the account that GoogleSignIn reports as last signed
 * in, which is null when there is none.
 */
package tat.example.ildar.seer;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

public final class GoogleSignInRunnable implements Runnable {
    public final Main_Activity activity;

    public GoogleSignInRunnable(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.googleAccount = GoogleSignIn.getLastSignedInAccount(activity);
    }
}
