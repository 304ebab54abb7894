package ru.rustore.sdk.pay.model;

/**
 * Billing stand-in for the payment SDK (no registry serves it here): the theme of the payment sheet.
 */
public enum SdkTheme {
    LIGHT
}
