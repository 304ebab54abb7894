// Stand-in for the payment SDK's router (part of the billing stand-in; the SDK is not served).
package ru.rustore.sdk.pay.internal.presentation.navigation.router

import ru.rustore.sdk.pay.internal.presentation.navigation.NavigationController

class NavigationRouter {
    val navigationController = NavigationController()
}
