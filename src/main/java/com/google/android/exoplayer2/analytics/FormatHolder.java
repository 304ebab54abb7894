/*
 * Declares an empty final class that holds no state or behavior.
 */
package com.google.android.exoplayer2.analytics;

public final class FormatHolder {}
