package ru.rustore.sdk.pay.internal.purchase.product.domain;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. The store of the product being bought: a.b.a is the
 * product, none when nothing is being bought.
 */
public final class d {
    public final Holder a = new Holder();

    public static final class Holder {
        public final Data b = new Data();
    }

    public static final class Data {
        public e a;
    }
}
