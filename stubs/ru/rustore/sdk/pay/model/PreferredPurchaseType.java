package ru.rustore.sdk.pay.model;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): how a purchase is to be paid (one step: paid at once).
 */
public enum PreferredPurchaseType {
    ONE_STEP
}
