package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Cloud Messaging (a push service; not served here): no push message ever
 * arrives. The registration token that the service would assign comes from the system property
 * seer.push.token (default below).
 */
public final class FirebaseMessaging {
    public static final String DEFAULT_TOKEN = "seer-push-token";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(System.getProperty("seer.push.token", DEFAULT_TOKEN));
    }
}
