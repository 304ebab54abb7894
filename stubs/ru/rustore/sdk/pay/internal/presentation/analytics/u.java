package ru.rustore.sdk.pay.internal.presentation.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.PurchaseId;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. The analytics of the payment sheet: a() gives the common
 * parameters, g sends an event (here it is only logged: analytics are not sent anywhere).
 */
public final class u {
    public final Sender g = new Sender();

    public Map<String, Object> a() {
        return new HashMap<>();
    }

    /** Reports a click on the purchase result screen for the given source, invoice and purchase. */
    public void c(c source, InvoiceId invoiceId, PurchaseId purchaseId) {
        Map<String, Object> params = new HashMap<>(a());
        if (source != null) {
            params.put("rustore_payment", source.b);
        }
        if (invoiceId != null) {
            params.put("invoiceId", invoiceId.getValue());
        }
        if (purchaseId != null) {
            params.put("purchaseId", purchaseId.getValue());
        }
        g.a("paySheetResult.click", params);
    }

    /** The event sender. */
    public static final class Sender {
        public void a(String event, Map<?, ?> params) {
            Log.d("PaySdkAnalytics", event + " " + params);
        }
    }
}
