package ru.rustore.sdk.pay.internal.coupon.domain.model;

/**
 * Stand-in for the payment SDK's coupon id (part of the billing stand-in; the SDK is not served).
 */
public final class CouponId {
    public final String value;

    public CouponId(String value) {
        this.value = value;
    }
}
