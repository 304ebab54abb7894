package ru.rustore.sdk.pay.internal.presentation.model;

import ru.rustore.sdk.pay.internal.coupon.domain.model.CouponSegment;

/**
 * Stand-in for the payment SDK's coupon list row (part of the billing stand-in; the SDK is not
 * served).
 */
public final class CouponItem {
    public final String id;
    public final boolean isSelected;
    public final CouponSegment segment;
    public final String nominal;
    public final String description;
    public final String interval;

    public CouponItem(String id, boolean isSelected, CouponSegment segment, String nominal, String description,
            String interval) {
        this.id = id;
        this.isSelected = isSelected;
        this.segment = segment;
        this.nominal = nominal;
        this.description = description;
        this.interval = interval;
    }
}
