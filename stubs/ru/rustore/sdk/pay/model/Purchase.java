/*
 * A plain holder for a purchase: the constructor stores its twelve arguments unchecked, getters
 * return them, and toString shows only the product id, purchase id, order id and status.
 */
package ru.rustore.sdk.pay.model;

import java.util.Date;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): a purchase the user holds.
 * The stand-in holds none unless a test sets one (ru.rustore.sdk.pay.BillingStandIn).
 */
public final class Purchase {
    private final String productId;
    private final String purchaseId;
    private final String invoiceId;
    private final OrderId orderId;
    private final String description;
    private final AmountLabel amountLabel;
    private final Integer price;
    private final String currency;
    private final Date purchaseTime;
    private final String developerPayload;
    private final PreferredPurchaseType purchaseType;
    private final SubscriptionPurchaseStatus status;

    public Purchase(String productId, String purchaseId, String invoiceId, OrderId orderId, String description,
            AmountLabel amountLabel, Integer price, String currency, Date purchaseTime, String developerPayload,
            PreferredPurchaseType purchaseType, SubscriptionPurchaseStatus status) {
        this.productId = productId;
        this.purchaseId = purchaseId;
        this.invoiceId = invoiceId;
        this.orderId = orderId;
        this.description = description;
        this.amountLabel = amountLabel;
        this.price = price;
        this.currency = currency;
        this.purchaseTime = purchaseTime;
        this.developerPayload = developerPayload;
        this.purchaseType = purchaseType;
        this.status = status;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public OrderId getOrderId() {
        return orderId;
    }

    public String getDescription() {
        return description;
    }

    public AmountLabel getAmountLabel() {
        return amountLabel;
    }

    public Integer getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public Date getPurchaseTime() {
        return purchaseTime;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public PreferredPurchaseType getPurchaseType() {
        return purchaseType;
    }

    public SubscriptionPurchaseStatus getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "Purchase(productId=" + productId + ", purchaseId=" + purchaseId + ", orderId=" + orderId
                + ", status=" + status + ")";
    }
}
