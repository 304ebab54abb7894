package ru.rustore.sdk.pay;

import java.util.List;

import ru.rustore.sdk.core.tasks.g;
import ru.rustore.sdk.pay.model.Product;
import ru.rustore.sdk.pay.model.ProductId;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): the product calls of the
 * payment client. It answers with the products of the store's console (see {@link BillingStandIn}).
 */
public final class ProductInteractor {

    /** The console's products with the given ids, in the order asked for. */
    public g<List<Product>> getProducts(List<ProductId> productIds) {
        return g.succeeded(BillingStandIn.products(productIds));
    }
}
