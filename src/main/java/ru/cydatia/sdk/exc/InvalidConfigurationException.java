/*
 * Unchecked exception that records a rejected key and value; super() stores no message, so
 * getMessage builds its text from both fields on every call.
 */
package ru.cydatia.sdk.exc;

import java.util.Locale;

public class InvalidConfigurationException extends RuntimeException {

    public final String value;
    public final String key;

    public InvalidConfigurationException(String key, String value) {
        super();
        this.value = value;
        this.key = key;
    }

    @Override
    public String getMessage() {
        return String.format(Locale.US, "Tried to set invalid value '%s' for key '%s' ", value, key);
    }
}
