/*
 * Pairs an Android context with a second object held as serializer, both fixed at construction.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized;

import android.content.Context;

import kotlinx.serialization.json.internal.r;

public final class SessionConfig {
    public final Context context;
    public final r serializer;
    public SessionConfig(Context context, r serializer) {
        this.context = context;
        this.serializer = serializer;
    }
}
