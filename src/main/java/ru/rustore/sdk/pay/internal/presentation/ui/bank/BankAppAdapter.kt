/*
 * Shows bank apps as RecyclerView rows, binding each app's logo and name and sending row taps to
 * the click handler given at construction. Every holder is created with that handler.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.bank

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.rustore.sdk.pay.internal.bank.domain.BankApp
import ru.rustore.sdk.pay.internal.utils.loadImageSimple

import tat.example.ildar.seer.R

internal class BankAppAdapter(
    private val bankApps: ArrayList<BankApp>,
    private val onClick: BankAppClickFunction
) : RecyclerView.Adapter<BankAppViewHolder>() {

    override fun getItemCount(): Int = bankApps.size

    override fun onBindViewHolder(viewHolder: BankAppViewHolder, position: Int) {
        val bankApp = bankApps[position]
        viewHolder.bankAppLogo.loadImageSimple(bankApp.logoUrl.value, R.drawable.sdk_pay_ic_empty_bank_logo)
        viewHolder.bankAppName.text = bankApp.name.value
        // The listener is set again on each bind, so a recycled row reports the app now at its
        // position.
        viewHolder.itemView.setOnClickListener { viewHolder.onClick(bankApp) }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BankAppViewHolder {
        return BankAppViewHolder(viewGroup, onClick)
    }
}
