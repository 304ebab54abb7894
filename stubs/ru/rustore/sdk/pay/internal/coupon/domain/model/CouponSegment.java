package ru.rustore.sdk.pay.internal.coupon.domain.model;

/**
 * Stand-in for the payment SDK's coupon segment (part of the billing stand-in; the SDK is not
 * served).
 */
public enum CouponSegment {
    A, B, C, D
}
