package ru.rustore.sdk.pay.model;

import java.io.Serializable;

/**
 * Stand-in for the payment SDK's invoice id (part of the billing stand-in; the SDK is not served).
 */
public final class InvoiceId implements Serializable {
    private final String value;

    public InvoiceId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
