/*
 * Reads the purchaseId entry from a bundle through the class-checked getSerializable overload,
 * which exists only from Android API 33.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.bank;

import android.os.Bundle;

import java.io.Serializable;

import ru.rustore.sdk.pay.model.PurchaseId;

public final class PurchaseIdArgs {
    public static final Serializable getPurchaseId(Bundle bundle) {
        return bundle.getSerializable("purchaseId", PurchaseId.class);
    }
}
