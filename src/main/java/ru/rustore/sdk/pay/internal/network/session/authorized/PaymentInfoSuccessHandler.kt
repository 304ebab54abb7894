package ru.rustore.sdk.pay.internal.network.session.authorized

import android.content.Context
import android.content.ServiceConnection
import kotlin.jvm.internal.Ref
import ru.rustore.sdk.core.util.unbindServiceConnection
import ru.rustore.sdk.reactive.single.SingleEmitter

/**
 * Передаёт платёжные данные эмиттеру и отвязывает сервис.
 *
 * @property owner Обработчик, хранящий эмиттер.
 * @property context [Context].
 * @property connectionRef Ссылка на [ServiceConnection], который нужно отвязать.
 */
internal class PaymentInfoSuccessHandler(
    private val owner: ObservableCollectorFunction,
    private val context: Context,
    private val connectionRef: Ref.ObjectRef<ServiceConnection?>,
) : (String) -> Unit {
    /**
     * The emitter is held untyped in the owner; the cast assumes it emits String, like the one
     * ServiceBindingAction creates.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(paymentInfo: String) {
        (owner.emitter as SingleEmitter<String>).onSuccess(paymentInfo)
        // connectionRef is read at call time, so a connection stored after this handler was built
        // is the one unbound.
        unbindServiceConnection(this.context, this.connectionRef.element)
    }
}
