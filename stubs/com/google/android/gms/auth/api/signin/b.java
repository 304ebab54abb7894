package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.C;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play services' GoogleSignInClient under the app's short name (part of the sign-in
 * stand-in, {@link SignInStandIn}). a_4 is the application context, d_3 the sign-in options, e()
 * the kind of sign-in the client offers (4: the normal sign-in screen) and d() signs out.
 */
public final class b {
    public final Context a_4;
    public final Object d_3;

    public b(Activity activity, Object api, GoogleSignInOptions options, Object exceptionMapper) {
        this.a_4 = activity.getApplicationContext();
        this.d_3 = options;
        SignInStandIn.applicationContext = this.a_4;
    }

    /** The sign-in kind, counted from 1; 4 is the normal sign-in intent. */
    public int e() {
        return 4;
    }

    /** signOut(). */
    public C d() {
        SignInStandIn.signOut(a_4);
        return new C(Tasks.forResult(null));
    }
}
