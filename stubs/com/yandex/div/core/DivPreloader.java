package com.yandex.div.core;

/**
 * Stand-in for DivKit's DivPreloader (DivKit is not served here): nothing is preloaded, so a
 * preload is finished as soon as it is asked for.
 */
public final class DivPreloader {
    private DivPreloader() {
    }

    /** Told when a preload has finished. */
    public interface Callback {
        void finish(boolean hasErrors);
    }

    /** A preload has finished; nothing is left to release. */
    public static void a(boolean hasErrors) {
    }
}
