package ru.rustore.sdk.pay.model;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): what a purchase asks for: the product and, optionally, quantity, order id, developer
 * payload, the app's user id and e-mail.
 */
public final class ProductPurchaseParams {
    private final ProductId productId;
    private final Integer quantity;
    private final OrderId orderId;
    private final String developerPayload;
    private final String appUserId;
    private final String appUserEmail;

    public ProductPurchaseParams(ProductId productId, Integer quantity, OrderId orderId, String developerPayload,
            String appUserId, String appUserEmail) {
        this.productId = productId;
        this.quantity = quantity;
        this.orderId = orderId;
        this.developerPayload = developerPayload;
        this.appUserId = appUserId;
        this.appUserEmail = appUserEmail;
    }

    @Override
    public String toString() {
        return "ProductPurchaseParams(productId=" + productId + ", quantity=" + quantity + ", orderId=" + orderId
                + ", developerPayload=" + developerPayload + ", appUserId=" + appUserId + ", appUserEmail="
                + appUserEmail + ")";
    }
}
