/*
 * Error callback that passes the received throwable unchanged to the completer's fail.
 */
package ru.rustore.sdk.pay.internal.utils

import ru.rustore.sdk.core.tasks.Task

internal class CompleterErrorHandler(
    private val completer: Task<Any>.TaskCompleter
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        completer.fail(error)
    }
}
