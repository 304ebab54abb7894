/*
 * Holds one payment type data source reference, set once in the constructor.
 */
package ru.rustore.sdk.pay.internal.payment.type.data;

public final class PaymentTypeHolder {
    public final PaymentTypeDataSource paymentType;
    public PaymentTypeHolder(PaymentTypeDataSource paymentType) {
        this.paymentType = paymentType;
    }
}
