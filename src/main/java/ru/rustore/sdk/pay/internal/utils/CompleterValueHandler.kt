/*
 * Value callback passing each received value, nulls included, to the completer's complete.
 */
package ru.rustore.sdk.pay.internal.utils

import ru.rustore.sdk.core.tasks.Task

internal class CompleterValueHandler(
    private val completer: Task<Any?>.TaskCompleter
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        completer.complete(value)
    }
}
