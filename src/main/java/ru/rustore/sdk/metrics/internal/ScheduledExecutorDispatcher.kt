/*
 * Implements the reactive Scheduler on one ScheduledThreadPoolExecutor with a single core thread,
 * so delayed tasks and immediate actions never run concurrently.
 */
package ru.rustore.sdk.metrics.internal

import ru.rustore.sdk.core.tasks.DelayedAction
import ru.rustore.sdk.reactive.core.ReactiveResult
import ru.rustore.sdk.reactive.core.Scheduler
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class ScheduledExecutorDispatcher : Scheduler {

    private val executor = ScheduledThreadPoolExecutor(1)

    override fun schedule(
        timeMillis: Long,
        unit: TimeUnit,
        task: DelayedAction,
    ): ReactiveResult {
        // The parameter called timeMillis is read in the given unit, not always as milliseconds.
        val future = executor.schedule({ task() }, timeMillis, unit)
        return ScheduledEventHandle(future)
    }

    override fun execute(action: () -> Unit) {
        executor.submit { action() }
    }
}
