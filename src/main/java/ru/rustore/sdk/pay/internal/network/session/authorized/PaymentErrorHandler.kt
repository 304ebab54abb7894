package ru.rustore.sdk.pay.internal.network.session.authorized

import android.content.Context
import android.content.ServiceConnection
import kotlin.jvm.internal.Ref
import ru.rustore.sdk.core.util.unbindServiceConnection
import ru.rustore.sdk.reactive.single.SingleEmitter

/**
 * Передаёт ошибку эмиттеру и отвязывает сервис.
 *
 * @property owner Обработчик, хранящий эмиттер.
 * @property context [Context].
 * @property connectionRef Ссылка на [ServiceConnection], который нужно отвязать.
 */
internal class PaymentErrorHandler(
    private val owner: SessionCallbackHandler,
    private val context: Context,
    private val connectionRef: Ref.ObjectRef<ServiceConnection?>,
) : (Throwable) -> Unit {
    /**
     * owner.owner must be a SingleEmitter, so only a handler created with kind 0 fits here.
     */
    override fun invoke(error: Throwable) {
        (owner.owner as SingleEmitter<*>).onError(error)
        // The reference is read when called, so a connection set after construction is still
        // unbound.
        unbindServiceConnection(this.context, this.connectionRef.element)
    }
}
