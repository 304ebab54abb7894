/*
 * Completion callback that fails the completer, since completing before any value arrived counts
 * as an error.
 */
package ru.rustore.sdk.pay.internal.utils

import ru.rustore.sdk.core.tasks.Task

internal class CompleterCompleteHandler(
    private val completer: Task<Any>.TaskCompleter
) : () -> Unit {

    override fun invoke() {
        completer.fail(IllegalStateException("onComplete() called before value was received"))
    }
}
