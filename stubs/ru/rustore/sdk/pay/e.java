package ru.rustore.sdk.pay;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): the payment client, with its
 * purchase calls ({@link #a_4}), its product calls and its intent handling ({@link #c}). It answers unpaid (see
 * {@link BillingStandIn}).
 */
public final class e {
    public final PurchaseInteractor a_4 = new PurchaseInteractor();
    public final b c = new b();
    public final ProductInteractor productInteractor = new ProductInteractor();
}
