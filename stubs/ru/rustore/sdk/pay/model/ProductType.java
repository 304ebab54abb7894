package ru.rustore.sdk.pay.model;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): the kind of product a purchase is for.
 */
public enum ProductType {
    SUBSCRIPTION
}
