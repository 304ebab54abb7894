package ru.rustore.sdk.install.identifier.model

/**
 * Sealed, so a `when` over this type can cover every subtype; ClientAlreadyExist is the only one
 * here.
 */
sealed class InstallIdentifierException(message: String?, cause: Throwable?) : Throwable(message, cause) {

    /**
     * Класс исключения, бросаемого, если при создании клиента ранее был создан другой клиент.
     */
    public data class ClientAlreadyExist(
        override val message: String = "InstallIdentifierClient instance already exist",
        override val cause: Throwable? = null,
    ) : InstallIdentifierException(
        message = message,
        cause = cause,
    )
}
