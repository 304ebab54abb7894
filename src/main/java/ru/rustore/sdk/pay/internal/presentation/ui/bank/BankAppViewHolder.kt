/*
 * Holds one bank app row for the item layout. Its logo and name views are looked up once at
 * creation, and it keeps the click callback the adapter calls on tap.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.bank

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.rustore.sdk.pay.internal.bank.domain.BankApp

import tat.example.ildar.seer.R

internal class BankAppViewHolder(
    viewGroup: ViewGroup,
    val onClick: (BankApp) -> Unit
) : RecyclerView.ViewHolder(
    com.google.android.gms.common.internal.safeparcel.b.a(viewGroup, R.layout.sdk_pay_bank_app_item)
) {
    val bankAppLogo: ImageView = itemView.findViewById(R.id.bank_app_logo)
    val bankAppName: TextView = itemView.findViewById(R.id.bank_app_name)
}
