/*
 * Holds one saved-card row of the payment method list, with its view built from the parent group
 * and the saved-card layout, and keeps the click handler passed in by the creator.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tat.example.ildar.seer.R

internal class SavedCardViewHolder(viewGroup: ViewGroup, val onClick: PaymentMethodClickHandler) :
    RecyclerView.ViewHolder(
        com.google.android.gms.common.internal.safeparcel.b.a(viewGroup, R.layout.sdk_pay_payment_method_saved_card_item)
    ) {
    /**
     * Each child view is looked up on first access and reused afterwards.
     */
    val cardTitle by lazy { itemView.findViewById<TextView>(R.id.card_title) }
    val cardSubtitle by lazy { itemView.findViewById<TextView>(R.id.card_subtitle) }
    val cardLogo by lazy { itemView.findViewById<ImageView>(R.id.card_logo) }
}
