package ru.rustore.sdk.pay.internal.presentation.analytics;

import ru.rustore.sdk.pay.model.ProductType;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. Maps a product type to its payment source.
 */
public final class a {
    private a() {
    }

    public static c d(ProductType productType) {
        return productType == ProductType.SUBSCRIPTION ? c.SUBSCRIPTION : c.PRODUCT;
    }
}
