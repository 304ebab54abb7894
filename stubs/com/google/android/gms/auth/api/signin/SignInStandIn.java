package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.internal.zbn;

import java.util.Collections;

/**
 * Stand-in for the Google sign-in service (Play services signs the user in; it is not there):
 * a sign-in request is answered with a signed-in account whose id, display name and e-mail come
 * from the system properties seer.signin.id, seer.signin.name and seer.signin.email (defaults
 * below). The account is recorded in the sign-in library's own store, so
 * GoogleSignIn.getLastSignedInAccount reports it until sign-out.
 */
public final class SignInStandIn {
    public static final String DEFAULT_ID = "100000000000000000001";
    public static final String DEFAULT_NAME = "Test User";
    public static final String DEFAULT_EMAIL = "test.user@example.com";

    /** The application's context, kept by the sign-in client when it is made. */
    static Context applicationContext;

    private SignInStandIn() {
    }

    /** The account that the sign-in service answers with. */
    public static GoogleSignInAccount account() {
        String id = System.getProperty("seer.signin.id", DEFAULT_ID);
        String name = System.getProperty("seer.signin.name", DEFAULT_NAME);
        String email = System.getProperty("seer.signin.email", DEFAULT_EMAIL);
        // An expiry far ahead: the account stays signed in for the run.
        return GoogleSignInAccount.zaa(id, null, email, name, name, null, null,
                Long.MAX_VALUE / 1000L, id, Collections.emptySet());
    }

    /** Signs the account in: it is recorded as the last signed-in account. */
    public static GoogleSignInAccount signIn(GoogleSignInOptions options) {
        GoogleSignInAccount account = account();
        if (applicationContext != null) {
            zbn.zbc(applicationContext).zbe(options != null ? options : GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        }
        return account;
    }

    /** Signs out: no account is signed in any more. */
    public static void signOut(Context context) {
        zbn.zbc(context).zbd();
    }
}
