/*
 * Writes one boolean under key into the mysettings store when run, and also refreshes
 * activity.prefs with that store. apply() updates the in-memory values at once and writes to disk
 * in the background, so run returns without waiting.
 */
package tat.example.ildar.seer;

import android.content.SharedPreferences;

public final class SavePreferenceTask implements Runnable {
    public final Main_Activity activity;
    public final String key;
    public final boolean value;

    public SavePreferenceTask(Main_Activity activity, String key, boolean value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        int requestCode = Main_Activity.requestCode;
        Main_Activity activity = this.activity;
        SharedPreferences.Editor editor = (activity.prefs = activity.getSharedPreferences("mysettings", 0)).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
