package ru.rustore.sdk.pay.internal.bank.domain;

/**
 * Stand-in for the payment SDK's bank app entry of its fast-payment list (part of the billing
 * stand-in; the SDK is not served): named only by the library branch of the app's merged listener
 * BankClickListener, which hands it on unread.
 */
public final class BankApp {
}
