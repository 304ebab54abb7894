package ru.rustore.sdk.pay.model;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): a price as the store shows it, e.g. "150 ₽".
 */
public final class AmountLabel {
    private final String value;

    public AmountLabel(String value) {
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
