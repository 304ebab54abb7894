/*
 * Declares an empty final class with no state or behaviour.
 */
package ru.rustore.sdk.pay.internal.presentation.analytics;

public final class AnalyticsStub {}
