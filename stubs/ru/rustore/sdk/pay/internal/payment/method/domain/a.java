package ru.rustore.sdk.pay.internal.payment.method.domain;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. The payment methods offered in the SDK's purchase sheet.
 */
public final class a {
    private a() {
    }

    public static final class a_2 {
    }

    public static final class b {
    }

    public static final class c {
    }

    public static final class d {
    }
}
