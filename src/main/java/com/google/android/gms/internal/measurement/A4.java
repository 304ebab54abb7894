package com.google.android.gms.internal.measurement;

import java.util.Map;

/**
 * Adds a payment's analytics source parameters and its invoice id to the properties of an
 * analytics event.
 */
public final class A4 {
    private A4() {
    }

    public static void a(Map<String, Object> properties, Map<String, ?> sourceParams, Object invoiceId) {
        properties.putAll(sourceParams);
        properties.put("invoiceId", invoiceId);
    }
}
