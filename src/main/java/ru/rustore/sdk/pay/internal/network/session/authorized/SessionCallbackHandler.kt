/*
 * Lets one callback class serve two kinds of owner. The casts of owner and value depend on kind,
 * so a mismatched pair throws ClassCastException at call time. ServiceBindingAction uses kind 0
 * with its emitter.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized

import ru.rustore.sdk.pay.internal.security.data.DeviceScoringRepository
import ru.rustore.sdk.reactive.single.SingleEmitter

/**
 * При kind == 0 передаёт ошибку эмиттеру, иначе возобновляет [DeviceScoringRepository.continuation].
 */
internal class SessionCallbackHandler(
    private val kind: Int,
    val owner: Any,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> (owner as SingleEmitter<*>).onError(value as Throwable)
            else -> (owner as DeviceScoringRepository).continuation.resume()
        }
    }
}
