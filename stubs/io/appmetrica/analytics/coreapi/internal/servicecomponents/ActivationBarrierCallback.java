package io.appmetrica.analytics.coreapi.internal.servicecomponents;

/**
 * Stand-in for AppMetrica's ActivationBarrierCallback (AppMetrica, an analytics service, is not
 * served here): told when a wait is over.
 */
public interface ActivationBarrierCallback {
    void onWaitFinished();
}
