/*
 * Chooses the purchase button label for a tariff period by formatting its price into a string
 * resource picked by the period's subtype.
 */
package ru.rustore.sdk.pay.internal.presentation.ui.tariff

import android.content.res.Resources
import ru.rustore.sdk.pay.internal.presentation.tariff.TariffPeriod
import tat.example.ildar.seer.R

internal fun TariffPeriod.purchaseButtonText(resources: Resources) : String {
    return when (this) {
        is TariffPeriod.NotRequiredFirst -> {
            resources.getString(R.string.sdk_pay_subs_not_required_period_purchase_button, price)
        }

        is TariffPeriod.NotRequiredSecond -> {
            resources.getString(R.string.sdk_pay_subs_not_required_period_purchase_button, price)
        }

        is TariffPeriod.Standard -> {
            resources.getString(R.string.sdk_pay_subs_standard_period_purchase_button, price)
        }
    }
}
