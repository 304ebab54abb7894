/*
 * Puts two unrelated callbacks into one function object, chosen by the kind fixed at construction:
 * kind 0 takes a MetricsEventInteractor target and returns Unit, and any other kind maps a
 * PurchaseStatusDto argument through the PurchaseStatusMapper target.
 */
package ru.rustore.sdk.metrics.internal

import ru.rustore.sdk.pay.internal.purchase.data.PurchaseStatusDto
import ru.rustore.sdk.pay.internal.purchase.data.PurchaseStatusMapper

internal class DispatchCallback(private val kind: Int, private val target: Any) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            // DependencyScope does not log, so SuccessLogMessage is dropped.
            (target as MetricsEventInteractor).logger
            Unit
        }
        else -> {
            val statusDto = arg as PurchaseStatusDto
            val productType = statusDto.productType
            val mapper = target as PurchaseStatusMapper
            val status = statusDto.status
            // Product types must match these strings exactly; CONSUMABLE and NON_CONSUMABLE share
            // one mapper, and any other type is reported, then thrown instead of mapped.
            when (productType) {
                "CONSUMABLE", "NON_CONSUMABLE" -> mapper.productStatusMapper.map(status)
                "APPLICATION" -> mapper.applicationStatusMapper.map(status)
                "SUBSCRIPTION" -> mapper.subscriptionStatusMapper.map(status)
                else -> {
                    val error = IllegalStateException("Unknown product type: $productType")
                    ru.ok.tracer.lite.crash.report.e.a(mapper.logger.tracer, error)
                    throw error
                }
            }
        }
    }
}
