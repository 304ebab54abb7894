/*
 * Runnable that writes one int under key into Main_Activity's private "mysettings" preferences;
 * each run reloads activity.preferences from that file before editing it.
 */
package tat.example.ildar.seer;

import android.content.Context;
import android.content.SharedPreferences;

public final class SavePreferenceRunnable implements Runnable {
    public final Main_Activity activity;
    public final String key;
    public final int value;

    public SavePreferenceRunnable(final Main_Activity activity, final String key, final int value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {

        Main_Activity activity = this.activity;
        activity.preferences = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putInt(key, value);
        // apply updates the in-memory values at once and writes to disk in the background,
        // reporting no failure.
        editor.apply();

    }
}
