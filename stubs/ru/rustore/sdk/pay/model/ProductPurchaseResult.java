package ru.rustore.sdk.pay.model;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): the result of a completed purchase. The stand-in completes no purchase, so it makes
 * none.
 */
public final class ProductPurchaseResult {
    private ProductPurchaseResult() {
    }
}
