/*
 * When invoked, this callback builds a SuccessReceiptFragment holding the email value and passes
 * it to the navigator taken from the receipt view model's router.
 */
package ru.rustore.sdk.pay.internal.presentation.viewmodel.receipt

import androidx.core.os.bundleOf
import ru.rustore.sdk.pay.internal.presentation.navigation.NavigationCallback
import ru.rustore.sdk.pay.internal.presentation.ui.receipt.success.SuccessReceiptFragment
import ru.rustore.sdk.pay.model.AppUserEmail

internal class NavigateToSuccessAction(
    private val viewModel: ReceiptViewModel,
    private val email: AppUserEmail
): Function1<Unit, Unit> {
    override fun invoke(u: Unit) {
        val navigator = viewModel.navigationRouter.navigator
        val emailValue = email.value
        val fragment = SuccessReceiptFragment()
        // The raw String from AppUserEmail goes under "emailValue". SuccessReceiptViewModelFactory
        // also takes the email as a plain String.
        fragment.arguments = bundleOf("emailValue" to emailValue)
        navigator.navigate(fragment, NavigationCallback(navigator, fragment))
    }
}
