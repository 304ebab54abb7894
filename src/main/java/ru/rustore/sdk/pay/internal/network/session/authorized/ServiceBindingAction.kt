/*
 * Starts a service binding for the app's own package and ties its outcome to a String emitter. The
 * emitter is handed both to ObservableCollectorFunction and to SessionCallbackHandler with kind 0,
 * which sends a received throwable to onError.
 */
package ru.rustore.sdk.pay.internal.network.session.authorized

import android.content.Context
import ru.rustore.sdk.pay.model.PackageName
import ru.rustore.sdk.reactive.single.SingleEmitter

internal class ServiceBindingAction(
    helpers: androidx.appcompat.content.res.a,
    private val context: Context,
    private val flag: Boolean,
) : (SingleEmitter<String>) -> Unit {
    override fun invoke(emitter: SingleEmitter<String>) {
        try {
            val packageName = context.packageName
            androidx.appcompat.content.res.a.a(
                context,
                PackageName(packageName),
                flag,
                ObservableCollectorFunction(0, emitter),
                SessionCallbackHandler(0, emitter),
            )
        } catch (e: Throwable) {
            // Anything thrown while starting the binding ends the Single with an error instead of
            // escaping invoke.
            emitter.onError(e)
        }
    }
}
