package ru.rustore.sdk.pay.internal.presentation.navigation.router;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for an internal part of the payment SDK (not served by any registry here; part of the
 * billing stand-in): named only by the library branch of the app's merged listeners, which the SDK
 * makes from its own screens. The app never makes one, so the stand-in holds only what those
 * branches read. The router of the SDK's screens: a gives the fragment manager they are shown in.
 */
public final class d {
    public final Host a;

    public d(Host host) {
        this.a = host;
    }

    /** Where the SDK's screens are shown. */
    public interface Host {
        FragmentManager a();
    }
}
