package ru.rustore.sdk.pay.internal.purchase.product.domain;

import ru.rustore.sdk.pay.model.ProductType;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. A product: g is its type.
 */
public final class e {
    public final ProductType g;

    public e(ProductType type) {
        this.g = type;
    }
}
