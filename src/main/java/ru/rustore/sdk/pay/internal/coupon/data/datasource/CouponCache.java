/*
 * Holds the current coupon list in a volatile field, starting from a shared default list.
 */
package ru.rustore.sdk.pay.internal.coupon.data.datasource;

import java.util.List;

import kotlin.collections.u;

import ru.rustore.sdk.pay.internal.coupon.domain.model.Coupon;

public final class CouponCache {
    public volatile List<Coupon> coupons = u.b;
}
