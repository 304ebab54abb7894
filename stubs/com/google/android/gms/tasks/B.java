package com.google.android.gms.tasks;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Adapter: the app's short name for the Tasks library's per-activity listener registry: entries
 * registered for an activity are dropped when the activity stops, as with
 * Task.addOnCompleteListener(Activity, listener).
 */
public final class B {
    private static final Map<Activity, B> REGISTRIES = new WeakHashMap<>();
    private final List<r> entries = new ArrayList<>();

    private B(Activity activity) {
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onStop(LifecycleOwner owner) {
                    dropAll();
                }
            });
        }
    }

    /** The registry of the activity. */
    public static synchronized B i(Activity activity) {
        B registry = REGISTRIES.get(activity);
        if (registry == null) {
            registry = new B(activity);
            REGISTRIES.put(activity, registry);
        }
        return registry;
    }

    /** Registers an entry to be dropped when the activity stops. */
    public synchronized void j(r entry) {
        entries.add(entry);
    }

    private synchronized void dropAll() {
        for (r entry : entries) {
            entry.dropped = true;
        }
        entries.clear();
    }
}
