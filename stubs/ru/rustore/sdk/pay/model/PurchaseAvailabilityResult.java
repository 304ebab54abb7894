package ru.rustore.sdk.pay.model;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): whether purchases can be made on this device.
 */
public abstract class PurchaseAvailabilityResult {

    private PurchaseAvailabilityResult() {
    }

    /** Purchases can be made. */
    public static final class Available extends PurchaseAvailabilityResult {
    }

    /** Purchases cannot be made. */
    public static final class Unavailable extends PurchaseAvailabilityResult {
    }
}
