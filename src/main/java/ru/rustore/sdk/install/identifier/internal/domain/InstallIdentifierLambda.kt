/*
 * Runs one of two jobs, chosen by variant, on the value the function is invoked with. In variant 0
 * it checks a remote identifier against the locally stored one and the version code passed as
 * argument. In the other variant it takes a single emitter, resolves the store app's profile
 * service and binds to it, passing the emitter to the connection callbacks. Every path that cannot
 * bind ends in onError on that emitter. The outer object's type differs by variant and is cast on
 * entry, so a mismatched pairing throws ClassCastException.
 */
package ru.rustore.sdk.install.identifier.internal.domain

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.exception.RuStoreOutdatedException
import ru.rustore.sdk.core.util.ContextUtils
import ru.rustore.sdk.reactive.single.SingleEmitter
import ru.rustore.sdk.user.profile.UserProfileConnectedCallback
import ru.rustore.sdk.user.profile.UserProfileDisconnectedCallback
import ru.rustore.sdk.user.profile.UserProfileServiceConnection

// Variant 0 stores a newer remote identifier locally; any other variant binds the RuStore user profile service.
internal class InstallIdentifierLambda(
    private val outerClass: Any,
    val variant: Int,
    val argument: Any,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (variant) {
            0 -> {
                it as RemoteInstallIdentifier?
                outerClass as IdentifierUseCase
                val localInstallIdentifier =
                    outerClass.localRepository.getLocalInstallIdentifier()
                argument as VersionCode
                // The remote value is saved only when it is non-null and its version code equals
                // the argument. In addition, either nothing is stored yet or the stored code is
                // strictly lower. Example: with stored 5, remote 7 and argument 7, the value is
                // saved. With argument 6, or with stored 7, it is skipped, so an equal or older
                // remote never replaces the local entry.
                if (
                    localInstallIdentifier == null
                    &&
                    it != null
                    &&
                    argument.code == it.versionCode.code
                    ||
                    localInstallIdentifier != null
                    &&
                    it != null
                    &&
                    localInstallIdentifier.versionCode.code < it.versionCode.code
                    &&
                    argument.code == it.versionCode.code
                ) {
                    it?.let {
                        val json =
                            JSONObject()
                                .apply {
                                    put("installationId", it.installationId)
                                    // The version code is written as its plain integer, not as the
                                    // VersionCode wrapper.
                                    put("versionCode", it.versionCode.code)
                                    put("installationDate", it.installationDate)
                                }
                                .toString()
                        // This writes under a fixed key and replaces any earlier JSON. apply()
                        // updates the in-memory preferences at once and saves them to disk in the
                        // background.
                        outerClass.localRepository
                            .preferencesStorage
                            .sharedPreferences
                            .edit()
                            .putString("INSTALL_IDENTIFIER_VALUE_KEY", json)
                            .apply()
                    }
                }
                Unit
            }

            else -> {
                // In this branch the invocation value is the emitter to complete, and the outer
                // object's a_4 field supplies the Context.
                it as SingleEmitter<Any>
                outerClass as kotlinx.serialization.json.internal.r
                val packageId = outerClass.a_4 as Context
                // Either of the two package names counts as installed. If neither is installed,
                // the emitter fails with RuStoreNotInstalledException.
                if (ContextUtils.isPackageInstalled(
                        packageId,
                        "ru.vk.store.qa"
                    ) || ContextUtils.isPackageInstalled(
                        packageId,
                        "ru.vk.store"
                    )
                ) {
                    val intent =
                        Intent("ru.vk.store.provider.user.RemoteUserProfileProvider")
                    // Looks up the services that handle the profile provider action. Flag 0 adds
                    // no extra matching options.
                    val services = packageId
                        .packageManager
                        .queryIntentServices(
                            intent,
                            0
                        )
                    val componentName = androidx.collection.c.e(services)

                    // A null component means the query gave no usable service. This is reported as
                    // an outdated store app, not a missing one.
                    if (componentName == null) {
                        it.onError(
                            RuStoreOutdatedException()
                        )
                    } else {
                        intent.component = componentName
                        // The callbacks are built before the connection exists, so they get this
                        // mutable holder instead of the connection itself. The element is filled
                        // in just below.
                        val serviceConnection = Ref.ObjectRef<ServiceConnection?>()
                        val onConnectedCallback =
                            UserProfileConnectedCallback(
                                emitter = it,
                                provider = outerClass,
                                connectionRef = serviceConnection
                            )
                        val onDisconnectedCallback =
                            UserProfileDisconnectedCallback(
                                emitter = it,
                                provider = outerClass,
                                connectionRef = serviceConnection
                            )
                        serviceConnection.element =
                            UserProfileServiceConnection(
                                uuid = argument as String,
                                onConnectedCallback = onConnectedCallback,
                                onDisconnectedCallback = onDisconnectedCallback
                            )
                        // A thrown bind exception or a refused binding unbinds the connection and
                        // fails the emitter, so a subscriber is not left waiting.
                        runCatching {
                            // check turns a false return from bindService into an
                            // IllegalStateException with this message. A refusal and a thrown
                            // exception therefore both reach onFailure.
                            check(
                                packageId.bindService(
                                    intent,
                                    serviceConnection.element as ServiceConnection,
                                    Context.BIND_AUTO_CREATE
                                )
                            ) { "Binding to the user profile service was refused" }
                        }.onFailure { exception ->
                            ContextUtils.unbindServiceSafely(
                                packageId,
                                serviceConnection.element as ServiceConnection
                            )
                            it.onError(exception)
                        }
                    }
                } else {
                    it.onError(
                        RuStoreNotInstalledException()
                    )
                }
                Unit
            }
        }
    }
}
