package ru.rustore.sdk.pay;

import java.util.List;

import ru.rustore.sdk.core.tasks.g;
import ru.rustore.sdk.pay.model.PreferredPurchaseType;
import ru.rustore.sdk.pay.model.ProductPurchaseParams;
import ru.rustore.sdk.pay.model.ProductPurchaseResult;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.Purchase;
import ru.rustore.sdk.pay.model.PurchaseAvailabilityResult;
import ru.rustore.sdk.pay.model.RuStorePaymentException;
import ru.rustore.sdk.pay.model.SdkTheme;
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): the purchase calls of the
 * payment client. It answers unpaid (see {@link BillingStandIn}).
 */
public final class PurchaseInteractor {

    /** Purchase availability: available (the store is there). */
    public g<PurchaseAvailabilityResult> a() {
        return g.succeeded(new PurchaseAvailabilityResult.Available());
    }

    /** The user's purchases of the given type and status: none, unless a test set one. */
    public g<List<Purchase>> b(ProductType productType, SubscriptionPurchaseStatus purchaseStatus) {
        return g.succeeded(BillingStandIn.purchases());
    }

    /** A purchase: it is not made, since the payment sheet cannot be shown without the service. */
    public g<ProductPurchaseResult> c(ProductPurchaseParams params, PreferredPurchaseType preferredPurchaseType,
            SdkTheme sdkTheme) {
        return g.failed(new RuStorePaymentException.ProductPurchaseCancelled(
                "No payment service: the payment sheet cannot be shown for " + params));
    }
}
