/*
 * Each invoke() constructs and returns a new SubscriptionLocalSource with no dependencies.
 */
package ru.rustore.sdk.pay.internal.di

import ru.rustore.sdk.pay.internal.purchase.subscription.data.SubscriptionLocalSource

object SubscriptionRepositoryProvider : () -> Any {

    override fun invoke(): Any = SubscriptionLocalSource()
}
