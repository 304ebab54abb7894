/*
 * Picks one of two unrelated results by an integer kind. Kind 0 builds the session pipeline for a
 * SessionManager: an install-identifier lookup runs on the IO dispatcher, and UserProfileFilter
 * and ErrorFilter turn it into true for a loaded profile and false for a failure. That flag then
 * goes through SingleFlatMap to SessionConnectHandler, with SessionErrorMapper added last. Any
 * other kind returns the bank icon view of a saved-card row.
 */
package ru.rustore.sdk.pay.internal.network.session

import android.widget.ImageView
import androidx.collection.internal.b
import androidx.core.view.A
import ru.rustore.sdk.install.identifier.internal.domain.InstallIdentifierLambda
import ru.rustore.sdk.pay.internal.network.session.authorized.ErrorFilter
import ru.rustore.sdk.pay.internal.network.session.authorized.UserProfileFilter
import ru.rustore.sdk.pay.internal.presentation.ui.purchase.creation.SavedCardViewHolder
import ru.rustore.sdk.reactive.core.Dispatchers
import ru.rustore.sdk.reactive.single.SingleCreate
import ru.rustore.sdk.reactive.single.SingleFlatMap
import ru.rustore.sdk.reactive.single.subscribeOn
import tat.example.ildar.seer.R

internal class SessionSupplier(
    private val kind: Int,
    private val source: Any,
) : () -> Any? {
    /**
     * source is cast according to kind, so a source of the wrong type for its kind throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (source as SessionManager).let { owner ->
            owner.config.let { cfg ->
                InstallIdentifierLambda(cfg.serializer, 1, cfg.context.packageName).let { profileSource ->
                    // Наличие профиля пользователя: успех -> true, ошибка -> false.
                    val hasProfile = A.f(
                        b.a(SingleCreate(profileSource).subscribeOn(Dispatchers.io), UserProfileFilter.instance),
                        ErrorFilter.instance,
                    )
                    b.a(SingleFlatMap(hasProfile, SessionConnectHandler(owner)), SessionErrorMapper(owner))
                }
            }
        }
        else -> (source as SavedCardViewHolder).itemView.findViewById<ImageView>(R.id.card_bank_icon)
    }
}
