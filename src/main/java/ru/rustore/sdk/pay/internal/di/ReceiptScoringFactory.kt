/*
 * Creates receipt and purchase data objects, or returns shared scoring extensions, picked by
 * factory, and casts component to fit each branch. Step 0 needs a PayServiceLocator and step 1 a
 * PaySdkComponent. Any other step needs an Android Context, which is used to reach the
 * process-wide ScoringComponent.
 */
package ru.rustore.sdk.pay.internal.di

import android.content.Context
import com.google.android.gms.measurement.internal.o2
import ru.rustore.sdk.pay.internal.purchase.product.data.PurchaseProductDataSource
import ru.rustore.sdk.pay.internal.receipt.data.ReceiptRepositoryImpl
import ru.rustore.sdk.scoring.internal.di.ScoringComponent

internal class ReceiptScoringFactory(
    private val factory: Int,
    private val component: Any,
) : () -> Any {

    override fun invoke(): Any {
        return when (this.factory) {
            0 -> {
                val serviceLocator = this.component as PayServiceLocator
                o2(serviceLocator.receiptData).run { ReceiptRepositoryImpl(this) }
            }
            1 -> {
                PurchaseProductDataSource((this.component as PaySdkComponent).purchaseAvailabilityUseCase)
            }
            else -> {
                val context = this.component as Context
                // The scoring component is created once and shared.
                val scoringComponent = synchronized(ScoringComponent.lock) {
                    // Checking and assigning inside the same lock stops two threads from each
                    // creating a ScoringComponent. The shared instance stores the application
                    // context rather than the context that was passed in.
                    ScoringComponent.instance ?: ScoringComponent(context.applicationContext).also {
                        ScoringComponent.instance = it
                    }
                }
                scoringComponent.scoringExtensions
            }
        }
    }
}
