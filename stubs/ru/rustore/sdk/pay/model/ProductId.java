package ru.rustore.sdk.pay.model;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): the id of a product in the store's console.
 */
public final class ProductId {
    private final String value;

    public ProductId(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
