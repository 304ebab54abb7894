package ru.rustore.sdk.pay.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): the errors of the payment service.
 */
public abstract class RuStorePaymentException extends RuntimeException {

    RuStorePaymentException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The payment client was used before it was made. */
    public static final class RuStorePayClientNotCreated extends RuStorePaymentException {
        public RuStorePayClientNotCreated(String message, Throwable cause) {
            super(message, cause);
        }

        /** The form Java callers use for the Kotlin defaults: bit 2 of mask leaves out the cause. */
        public RuStorePayClientNotCreated(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
            this(message, (mask & 2) != 0 ? null : cause);
        }
    }

    /** The purchase failed. */
    public static final class ProductPurchaseException extends RuStorePaymentException {
        public ProductPurchaseException(String message) {
            super(message, null);
        }
    }

    /** The purchase was not made: the payment sheet was closed or could not be shown. */
    public static final class ProductPurchaseCancelled extends RuStorePaymentException {
        public ProductPurchaseCancelled(String message) {
            super(message, null);
        }
    }

    /** A failure of the SDK's own screens. */
    public static final class RuStorePaymentCommonException extends RuStorePaymentException {
        public RuStorePaymentCommonException(String message, Throwable cause) {
            super(message, cause);
        }

        /** The form Java callers use for the Kotlin defaults: bit 2 of mask leaves out the cause. */
        public RuStorePaymentCommonException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
            this(message, (mask & 2) != 0 ? null : cause);
        }
    }
}
