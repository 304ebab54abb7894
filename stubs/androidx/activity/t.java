package androidx.activity;

/**
 * Stand-in for an internal class of the androidx.activity library (not public there) that the
 * app's merged runnable androidx.activity.s names in its library branch (kind 0). Only the library
 * makes that kind, and the app never makes one of these, so a() has nothing to report.
 */
public final class t {
    private t() {
    }

    public static void a(t reporter) {
    }
}
