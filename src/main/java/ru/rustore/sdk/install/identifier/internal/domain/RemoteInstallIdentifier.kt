/*
 * Same three fields as the local form; variant 0 compares and stores this remote result.
 */
package ru.rustore.sdk.install.identifier.internal.domain

data class RemoteInstallIdentifier(
    val installationId: String,
    val versionCode: VersionCode,
    val installationDate: Long,
)
