/*
 * Reads the purchaseResult entry of a Bundle through the class-checked getSerializable overload,
 * returning it as Serializable.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.result;

import android.os.Bundle;

import java.io.Serializable;

public final class e {
    public static Serializable a(Bundle bundle) {
        return bundle.getSerializable("purchaseResult", ru.rustore.sdk.pay.internal.purchase.result.domain.c.class);
    }
}
