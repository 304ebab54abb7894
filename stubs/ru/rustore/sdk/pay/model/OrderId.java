package ru.rustore.sdk.pay.model;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): the order id of a purchase.
 */
public final class OrderId {
    private final String value;

    public OrderId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
