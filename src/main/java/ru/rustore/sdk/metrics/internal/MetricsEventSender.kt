/*
 * Drains stored metrics events by asking the pending sender for batches until it reports Idle,
 * deleting each sent batch from the repository's data source, all under one lock.
 */
package ru.rustore.sdk.metrics.internal

internal class MetricsEventSender(
    private val store: MetricsEventRepository,
    private val eventSource: PendingMetricsEventsSender,
) {

    fun flushPersistentEvents() {
        synchronized(LOCK) {
            var next = eventSource.sendNext()
            while (next != SendState.Idle) {
                if (next is SendState.Sent) {
                    // Each DTO is rebuilt with the uuid as its name and the event's JSON, as UTF-8
                    // bytes, as its payload.
                    store.dataSource.delete(
                        next.values.map { model ->
                            PersistentMetricsEventDto(
                                model.uuid,
                                EventJsonMapper.toJson(model.event).toByteArray(Charsets.UTF_8),
                            )
                        }
                    )
                }
                next = eventSource.sendNext()
            }
        }
    }

    companion object {
        /**
         * Held in the companion, so flushes from every instance run one at a time.
         */
        private val LOCK = Any()
    }
}
