package ru.rustore.sdk.pay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ru.rustore.sdk.pay.model.AmountLabel;
import ru.rustore.sdk.pay.model.OrderId;
import ru.rustore.sdk.pay.model.PreferredPurchaseType;
import ru.rustore.sdk.pay.model.Product;
import ru.rustore.sdk.pay.model.ProductId;
import ru.rustore.sdk.pay.model.Purchase;
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus;

/**
 * Billing stand-in for the payment SDK and the payment service behind it (neither can be had
 * here). It answers unpaid: purchases are available, the user holds no purchase, and a purchase
 * cannot be made (the payment sheet cannot be shown). Only a test's own call to
 * {@link #setActiveSubscription(String)} gives the user an active subscription; no setting,
 * property, date or manifest entry does.
 */
public final class BillingStandIn {
    /** The store's console: the app's subscription products and their prices. */
    private static final Map<String, String> CONSOLE = Map.of(
            "1_month_subscribe_150_rustore", "150 ₽", "1_year_subscribe_800_rustore", "800 ₽");

    private static volatile Purchase activeSubscription;

    private BillingStandIn() {
    }

    /**
     * For tests only: from now on the user holds one active subscription to the given product
     * (null: none again, unpaid).
     */
    public static void setActiveSubscription(String productId) {
        activeSubscription = productId == null ? null
                : new Purchase(productId, UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                        new OrderId(UUID.randomUUID().toString()), productId, null, null, null, new Date(), null,
                        PreferredPurchaseType.ONE_STEP, SubscriptionPurchaseStatus.ACTIVE);
    }

    /** The purchases the user holds: none, unless a test set one. */
    static List<Purchase> purchases() {
        Purchase purchase = activeSubscription;
        return purchase == null ? Collections.emptyList() : Collections.singletonList(purchase);
    }

    /** The console's products among the given ids, in the order asked for; unknown ids are left out. */
    static List<Product> products(List<ProductId> productIds) {
        List<Product> products = new ArrayList<>();
        for (ProductId id : productIds)
            if (CONSOLE.containsKey(id.toString()))
                products.add(new Product(id, new AmountLabel(CONSOLE.get(id.toString()))));
        return products;
    }
}
