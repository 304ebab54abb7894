/*
 * Builds the install identifier object graph on demand, with each property held in a Kotlin lazy
 * delegate. Reading identifier first builds the internal implementation, which pulls in the use
 * case and repository, and through them the storage, remote and app set id pieces. Each delegate
 * caches its value, so the use case and the identifier repository receive the same local
 * repository and app set id provider instances. Nothing is built until a property is read, and
 * every object gets the one context passed in.
 */
package ru.rustore.sdk.install.identifier.internal.di

import android.content.Context
import android.content.SharedPreferences
import ru.rustore.sdk.install.identifier.InstallIdentifierImpl
import ru.rustore.sdk.install.identifier.internal.InstallIdentifierInternalImpl
import ru.rustore.sdk.install.identifier.internal.data.AppSetIdProvider
import ru.rustore.sdk.install.identifier.internal.data.LocalRepository
import ru.rustore.sdk.install.identifier.internal.data.PreferencesStorage
import ru.rustore.sdk.install.identifier.internal.data.RemoteDataSource
import ru.rustore.sdk.install.identifier.internal.data.RemoteHandler
import ru.rustore.sdk.install.identifier.internal.data.RemoteMapper
import ru.rustore.sdk.install.identifier.internal.data.RemoteRepository
import ru.rustore.sdk.install.identifier.internal.domain.IdentifierRepository
import ru.rustore.sdk.install.identifier.internal.domain.IdentifierUseCase

internal class DependencyContainer(
    private val context: Context,
) {
    private val identifierInternal: InstallIdentifierInternalImpl by lazy {
        InstallIdentifierInternalImpl(
            identifierUseCase = identifierUseCase,
            identifierRepository = identifierRepository,
        )
    }

    val identifier: InstallIdentifierImpl by lazy {
        InstallIdentifierImpl(
            identifierInternal = identifierInternal
        )
    }

    /**
     * Mode private limits the preferences file to the calling app, so other apps cannot read the
     * stored identifier JSON.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            "InstallIdentifierPrefs",
            Context.MODE_PRIVATE,
        )
    }

    private val preferencesStorage by lazy {
        PreferencesStorage(
            sharedPreferences = sharedPreferences,
        )
    }

    /**
     * The use case and the identifier repository both get this same instance through the lazy
     * cache.
     */
    private val localRepository: LocalRepository by lazy {
        LocalRepository(
            preferencesStorage = preferencesStorage,
            ioExecutor = androidx.customview.poolingcontainer.a(2),
        )
    }

    private val remoteHandler: RemoteHandler by lazy {
        RemoteHandler()
    }

    private val remoteDataSource by lazy {
        RemoteDataSource(
            handler = remoteHandler,
            context = context
        )
    }

    private val remoteRepository by lazy {
        RemoteRepository(
            remoteDataSource = remoteDataSource,
            remoteMapper = RemoteMapper(),
        )
    }

    private val appSetIdProvider by lazy {
        AppSetIdProvider(
            context = context,
        )
    }

    private val identifierUseCase: IdentifierUseCase by lazy {
        IdentifierUseCase(
            localRepository = localRepository,
            remoteRepository = remoteRepository,
            appSetIdProvider = appSetIdProvider,
        )
    }

    val identifierRepository: IdentifierRepository by lazy {
        IdentifierRepository(
            localRepository = localRepository,
            appSetIdProvider = appSetIdProvider,
        )
    }

    companion object {
        /**
         * Volatile makes a container written to this slot on one thread visible to reads on other
         * threads. The slot starts out null.
         */
        @Volatile
        var instance: DependencyContainer? = null
    }
}
