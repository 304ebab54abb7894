package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for the sign-in library's sign-in intent helper under the app's short name (part of
 * the sign-in stand-in, SignInStandIn): the intent for the sign-in screen, carrying the options,
 * and the helper's logger (a).
 */
public final class m {
    /** The sign-in screen's action. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public static final Logger a = new Logger();

    private m() {
    }

    /** The intent that opens the sign-in screen for these options. */
    public static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(context.getPackageName());
        intent.putExtra(com.google.android.gms.auth.api.signin.a.EXTRA_OPTIONS, options);
        return intent;
    }

    /** The helper's logger. */
    public static final class Logger {
        public void a(String message, Object... args) {
            Log.d("GoogleSignInCommon", String.format(message, args));
        }
    }
}
