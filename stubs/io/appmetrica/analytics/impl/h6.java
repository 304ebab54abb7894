package io.appmetrica.analytics.impl;

/**
 * Stand-in for an internal part of AppMetrica (an analytics service, not served here): a task
 * that waited; the stand-in collects nothing, so it has nothing to send when the wait is over.
 */
public class h6 {
    public static void a(h6 task) {
    }
}
