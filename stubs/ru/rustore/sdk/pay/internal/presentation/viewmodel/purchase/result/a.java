package ru.rustore.sdk.pay.internal.presentation.viewmodel.purchase.result;

import ru.rustore.sdk.pay.internal.purchase.result.domain.c;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. The states of the purchase result screen.
 */
public abstract class a {
    private a() {
    }

    /** A finished purchase of the application. */
    public static final class b extends a {
        public final c.a.b a;

        public b(c.a.b result) {
            this.a = result;
        }
    }

    /** A failed purchase: a tells whether it may be retried, d is the user. */
    public static final class d extends a {
        public final boolean a;
        public final c.b.b_2 b_4;
        public final ru.rustore.sdk.pay.internal.user.domain.b d;

        public d(boolean canRetry, c.b.b_2 result, ru.rustore.sdk.pay.internal.user.domain.b user) {
            this.a = canRetry;
            this.b_4 = result;
            this.d = user;
        }
    }

    /** A purchase waiting for the user to sign in: b final, c may be retried, d the user. */
    public static final class e extends a {
        public final c.b.b_2 a;
        public final boolean b;
        public final boolean c;
        public final ru.rustore.sdk.pay.internal.user.domain.b d;

        public e(c.b.b_2 result, boolean isFinal, boolean canRetry, ru.rustore.sdk.pay.internal.user.domain.b user) {
            this.a = result;
            this.b = isFinal;
            this.c = canRetry;
            this.d = user;
        }
    }
}
