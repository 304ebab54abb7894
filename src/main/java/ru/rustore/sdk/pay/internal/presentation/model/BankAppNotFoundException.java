/*
 * Exception for a missing bank app. The message names both the app and the schema, but only the
 * app name is kept as a field.
 */
package ru.rustore.sdk.pay.internal.presentation.model;

import ru.rustore.sdk.core.exception.RuStoreException;

public final class BankAppNotFoundException extends RuStoreException {
    public final String bankAppName;

    public BankAppNotFoundException(String bankAppName, String schema) {
        super("Cannot find bank app " + bankAppName + " with schema " + schema);
        this.bankAppName = bankAppName;
    }
}
