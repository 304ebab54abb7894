package ru.rustore.sdk.pay.model;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): the state of a subscription purchase.
 */
public enum SubscriptionPurchaseStatus {
    ACTIVE
}
