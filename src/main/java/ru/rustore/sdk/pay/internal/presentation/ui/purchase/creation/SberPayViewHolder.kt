/*
 * Holds a SberPay row of the payment method list; it stores only the click handler and exposes no
 * child views.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tat.example.ildar.seer.R

internal class SberPayViewHolder(viewGroup: ViewGroup, val onClick: PaymentMethodClickHandler) :
    RecyclerView.ViewHolder(
        com.google.android.gms.common.internal.safeparcel.b.a(viewGroup, R.layout.sdk_pay_payment_method_sber_pay_item)
    )
