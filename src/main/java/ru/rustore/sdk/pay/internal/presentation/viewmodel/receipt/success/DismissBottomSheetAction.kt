/*
 * Calls W on the bottom sheet of the router's navigator, and does nothing when no sheet is set.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt.success

internal class DismissBottomSheetAction(
    private val viewModel: SuccessReceiptViewModel
): Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        viewModel.router.navigator.bottomSheet?.W()
    }
}
