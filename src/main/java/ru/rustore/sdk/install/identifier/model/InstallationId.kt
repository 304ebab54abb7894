package ru.rustore.sdk.install.identifier.model

/**
 * Класс идентификатора установки приложения.
 *
 * @property value Значение идентификатора установки приложения
 */
data class InstallationId(val value: String)
