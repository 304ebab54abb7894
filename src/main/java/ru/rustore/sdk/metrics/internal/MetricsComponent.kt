/*
 * Builds the metrics object graph once and keeps it in the companion, exposing the sender that
 * flushes stored events and the client built on the interactor. The init block creates the
 * storage, network and scheduling pieces in dependency order. One DependencyScope instance is
 * shared by the data source, repository, network client and interactor.
 */
package ru.rustore.sdk.metrics.internal

import android.content.Context
import ru.rustore.sdk.metrics.MetricsClient

internal class MetricsComponent(
    context: Context,
) {

    val sender: MetricsEventSender

    val client: MetricsClient

    companion object {

        private var instance: MetricsComponent? = null

        /**
         * Creates the instance lazily under the companion's monitor, so concurrent first calls
         * build a single graph; later calls ignore their context and return the existing one.
         */
        fun getInstance(context: Context): MetricsComponent {
            synchronized(this) {
                if (instance == null) {
                    // Only the application context is kept, so an activity passed in is not held
                    // by the singleton.
                    instance =
                        MetricsComponent(
                            context.applicationContext,
                        )
                }
                return instance!!
            }
        }
    }

    /**
     * Empty marker class whose single instance below is passed to several components.
     */
    class DependencyScope

    init {
        val scheduler = ScheduledExecutorDispatcher()
        val dependencyScope = DependencyScope()

        val appInfoSource = com.google.android.material.snackbar.h(context)
        val storageConfig = kotlin.sequences.k()
        val database = MetricsEventDatabase(context, storageConfig)
        val dataSource = PersistentMetricsEventDataSource(database, dependencyScope)
        val eventCache = kotlin.collections.i()
        val converter = com.android.installreferrer.commons.a(1)
        // This one repository is shared by the pending sender, MetricsEventSender and
        // MetricsEventSaver, so saving and flushing work on the same store.
        val fileStore = MetricsEventRepository(dataSource, eventCache, converter, dependencyScope)

        val httpConfig = kotlinx.coroutines.internal.i()
        val requestFactory = MetricsRequestFactory()
        val networkClient = MetricsNetworkClient(httpConfig, requestFactory, dependencyScope)
        val api = MetricsApi(networkClient)
        val deviceInfoProvider = DeviceInfoProvider(context)
        val paramsDefaults = androidx.activity.F()
        val paramsProvider = MetricsParamsProvider(appInfoSource, paramsDefaults)
        val appDataSource = androidx.viewpager2.widget.d(context)
        val remoteSender = MetricsEventRemoteSender(paramsProvider, appDataSource, api, deviceInfoProvider)
        val eventSource = PendingMetricsEventsSender(fileStore, remoteSender)

        sender = MetricsEventSender(fileStore, eventSource)

        val taskFactory = com.abedelazizshe.lightcompressorlibrary.utils.b()
        val executorFactory = kotlinx.coroutines.internal.y(1, taskFactory)
        val executor = MetricsExecutor(executorFactory)
        val sendScheduler = MetricsSendScheduler(context, executor)
        val saver = MetricsEventSaver(fileStore)
        val interactor = MetricsEventInteractor(sender, saver, sendScheduler, scheduler, dependencyScope)
        client = MetricsClient(interactor)
    }
}
