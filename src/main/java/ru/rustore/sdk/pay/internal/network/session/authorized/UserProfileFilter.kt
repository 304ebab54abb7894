/*
 * Maps every user profile to true, so a loaded profile counts as present. Reuse the shared
 * instance.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized

import ru.rustore.sdk.user.profile.model.UserProfile

internal class UserProfileFilter : (UserProfile) -> Boolean { override fun invoke(value: UserProfile): Boolean { return true } companion object { val instance = UserProfileFilter() } }
