// Stand-in for the payment SDK's schedulers (part of the billing stand-in; the SDK is not served):
// ui runs work on the main thread, defaultScheduler on a background thread.
package ru.rustore.sdk.reactive.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

fun interface Scheduler {
    fun execute(work: Runnable)
}

object SchedulerProvider {
    private val main = Handler(Looper.getMainLooper())
    private val background = Executors.newCachedThreadPool()

    @JvmStatic
    fun ui(): Scheduler = Scheduler { work ->
        if (Looper.myLooper() == Looper.getMainLooper()) work.run() else main.post(work)
    }

    @JvmStatic
    fun defaultScheduler(): Scheduler = Scheduler { work -> background.execute(work) }
}
