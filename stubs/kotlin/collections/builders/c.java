package kotlin.collections.builders;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Stand-in for the payment SDK's message helper, which the build moved under this name (part of
 * the billing stand-in; the SDK is not served): shows the message in a short snackbar on the view.
 */
public final class c {
    private c() {
    }

    public static void a(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
}
