package ru.rustore.sdk.pay.internal.di;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): the SDK's component, which
 * the real SDK sets up itself when the app starts; here it is set up when first read. {@link #l3}
 * gives the payment client, which answers unpaid (see ru.rustore.sdk.pay.BillingStandIn).
 */
public final class a {
    public static final a u3 = new a();

    public final Lazy<ru.rustore.sdk.pay.e> l3 = LazyKt.lazy(ru.rustore.sdk.pay.e::new);

    /** The parts that the SDK's purchase result screen takes (see the stand-ins they name). */
    public final Lazy<ru.rustore.sdk.pay.internal.presentation.analytics.u> r2 =
            LazyKt.lazy(ru.rustore.sdk.pay.internal.presentation.analytics.u::new);
    public final Lazy<ru.rustore.sdk.pay.internal.user.domain.a> M2 =
            LazyKt.lazy(ru.rustore.sdk.pay.internal.user.domain.a::new);
    public final Lazy<ru.rustore.sdk.pay.internal.presentation.navigation.router.f> N1 =
            LazyKt.lazy(ru.rustore.sdk.pay.internal.presentation.navigation.router.f::new);
    public final Lazy<ru.rustore.sdk.pay.internal.purchase.product.domain.d> S1 =
            LazyKt.lazy(ru.rustore.sdk.pay.internal.purchase.product.domain.d::new);
    public final Lazy<ru.rustore.sdk.pay.internal.purchase.active.data.c> J2 =
            LazyKt.lazy(ru.rustore.sdk.pay.internal.purchase.active.data.c::new);

    private a() {
    }
}
