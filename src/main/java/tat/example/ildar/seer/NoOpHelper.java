/*
 * Provides a static method that does nothing when called.
 */
package tat.example.ildar.seer;

public final class NoOpHelper {

    public static void doNothing() {
        // intentionally empty
    }
}
