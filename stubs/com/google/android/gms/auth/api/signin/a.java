package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.C;
import com.google.android.gms.tasks.Tasks;

/**
 * Adapter: the app's short name for Play services' {@link GoogleSignIn}. The last signed-in
 * account comes from the real library; the sign-in result is the sign-in stand-in's answer
 * ({@link SignInStandIn}).
 */
public final class a {
    /** Extra under which the sign-in intent carries its options (see internal.m). */
    public static final String EXTRA_OPTIONS = "seer.signin.options";

    private a() {
    }

    /** GoogleSignIn.getLastSignedInAccount(Context). */
    public static GoogleSignInAccount a(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    /**
     * GoogleSignIn.getSignedInAccountFromIntent(Intent): the result of the sign-in screen. Without
     * result data the sign-in failed; otherwise the stand-in service signs its account in.
     */
    public static C b(Intent data) {
        if (data == null) {
            return new C(Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR))));
        }
        GoogleSignInOptions options = data.getParcelableExtra(EXTRA_OPTIONS);
        return new C(Tasks.forResult(SignInStandIn.signIn(options)));
    }
}
