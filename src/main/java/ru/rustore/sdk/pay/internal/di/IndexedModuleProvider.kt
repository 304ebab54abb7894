/*
 * Builds activity dependencies, the purchase-flow view model or a sandbox domain from
 * PayServiceLocator by index. Any other index treats the container as androidx.datastore.core.o
 * and claims the file its a_4 returns. The claim goes through a process-wide set of absolute paths
 * guarded by a shared lock, so each path can be claimed once.
 */
package ru.rustore.sdk.pay.internal.di

import java.io.File
import ru.rustore.sdk.pay.internal.PayActivityDependencies
import ru.rustore.sdk.pay.internal.PurchaseFlowViewModel
import ru.rustore.sdk.pay.internal.sandbox.domain.SandboxDomain

/** 0 - PayActivityDependencies; 1 - PurchaseFlowViewModel; 2 - SandboxDomain; otherwise - the DataStore file */
internal class IndexedModuleProvider(val index: Int, val container: Any) :
    () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> PayActivityDependencies(
            (container as PayServiceLocator).paymentTypeHolder.value,
            container.schemeUrlProvider.value,
            container.sdkThemeRepository.value,
            container.payActivityNavigator.value
        )
        1 -> {
            // Resolves the lazy dependencies before creating the view model
            (container as PayServiceLocator).setActivePurchaseUseCase.value
            // These values are read and discarded, because PurchaseFlowViewModel itself is built
            // with no arguments.
            container.observePurchaseResultUseCase.value
            container.clearPaymentOperationIdUseCase.value
            container.payActivityNavigator.value
            container.sdkThemeRepository.value
            container.crashReportHolder.value
            PurchaseFlowViewModel()
        }
        2 -> SandboxDomain((container as PayServiceLocator).sandboxDataSource.value)
        else -> {
            val it = (container as androidx.datastore.core.o).a_4.invoke() as File
            val absolutePath = it.absolutePath
            // Holding the lock makes the contains check and the add one step, so two callers on
            // the same path cannot both pass.
            synchronized(androidx.datastore.core.o.l_2) {
                val k = androidx.datastore.core.o.k
                // A second claim of a path already in k throws IllegalStateException, and k is
                // left unchanged.
                check(!k.contains(absolutePath)) {
                    "There are multiple DataStores active for the same file: $it. You " +
                            "should either maintain your DataStore as a singleton or confirm that there " +
                            "is no two DataStore's active on the same file (by confirming that the scope" +
                            " is cancelled)."
                }
                k.add(absolutePath)
            }
            it
        }
    }
}
