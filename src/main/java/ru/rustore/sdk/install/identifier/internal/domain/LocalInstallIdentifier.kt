/*
 * Carries an installation id with its version code and installation date.
 */
package ru.rustore.sdk.install.identifier.internal.domain

data class LocalInstallIdentifier(
    val installationId: String,
    val versionCode: VersionCode,
    val installationDate: Long,
)
