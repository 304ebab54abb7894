package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

/** Adapter: the app's short name for Play services' {@link Auth}; a is GOOGLE_SIGN_IN_API. */
public final class a {
    public static final Api<GoogleSignInOptions> a = Auth.GOOGLE_SIGN_IN_API;

    private a() {
    }
}
