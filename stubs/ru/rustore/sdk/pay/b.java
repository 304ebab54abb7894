package ru.rustore.sdk.pay;

import android.content.Intent;

import ru.rustore.sdk.pay.model.SdkTheme;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): the payment client's
 * handling of the intents that bring the user back from a payment. The stand-in starts no
 * payment, so there is none to go on with.
 */
public final class b {

    /** Hands an intent of the app's payment screen to the client: nothing is pending, it is left. */
    public void a(Intent intent, SdkTheme sdkTheme) {
    }
}
