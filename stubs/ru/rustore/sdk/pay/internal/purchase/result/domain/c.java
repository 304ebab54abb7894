package ru.rustore.sdk.pay.internal.purchase.result.domain;

import ru.rustore.sdk.pay.model.InvoiceId;
import ru.rustore.sdk.pay.model.ProductType;
import ru.rustore.sdk.pay.model.PurchaseId;
import ru.rustore.sdk.pay.model.RuStorePaymentException;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. The results of a purchase.
 */
public abstract class c {
    private c() {
    }

    /** Results of the application's purchases. */
    public static final class a {
        private a() {
        }

        /** A finished purchase: c its purchase, d its invoice. */
        public static final class b extends c {
            public final PurchaseId c;
            public final InvoiceId d;

            public b(PurchaseId purchaseId, InvoiceId invoiceId) {
                this.c = purchaseId;
                this.d = invoiceId;
            }
        }
    }

    /** Results of product purchases. */
    public static final class b {
        private b() {
        }

        /** A product purchase: b its purchase, c its invoice, h the product type, f the error. */
        public static final class b_2 extends c {
            public final PurchaseId b;
            public final InvoiceId c;
            public final RuStorePaymentException f;
            public final ProductType h;

            public b_2(PurchaseId purchaseId, InvoiceId invoiceId, RuStorePaymentException error, ProductType productType) {
                this.b = purchaseId;
                this.c = invoiceId;
                this.f = error;
                this.h = productType;
            }

            /** The copy with the error replaced (the Kotlin copy with defaults; mask keeps the rest). */
            public static b_2 a(b_2 from, Object unused, RuStorePaymentException error, int mask) {
                return new b_2(from.b, from.c, error, from.h);
            }
        }
    }
}
