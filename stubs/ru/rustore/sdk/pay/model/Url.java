package ru.rustore.sdk.pay.model;

/**
 * Stand-in for the payment SDK's url value (part of the billing stand-in; the SDK is not served).
 */
public final class Url {
    private final String value;

    public Url(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
