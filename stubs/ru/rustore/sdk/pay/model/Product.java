package ru.rustore.sdk.pay.model;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): a product of the store's console with its price.
 */
public final class Product {
    private final ProductId productId;
    private final AmountLabel amountLabel;

    public Product(ProductId productId, AmountLabel amountLabel) {
        this.productId = productId;
        this.amountLabel = amountLabel;
    }

    public ProductId getProductId() {
        return productId;
    }

    public AmountLabel getAmountLabel() {
        return amountLabel;
    }
}
