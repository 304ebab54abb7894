/*
 * Runs the activity's startup setup: it loads two preference stores, prepares location updates,
 * applies display and alert settings, derives per-category marker codes, restores saved map values
 * and then starts optional text-to-speech and pending menu display. Every result is written into
 * fields of the shared Main_Activity, which the rest of the activity reads later. Preferences
 * absent on first run are written with their defaults through saveBoolean and saveInt, so the next
 * start takes the stored branch. The order matters: the location request is configured before the
 * settings request is built from it, and the category flags are read before the codes derived from
 * them.
 */
package tat.example.ildar.seer;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;

import java.util.Locale;

public final class MainStartupRunnable implements Runnable {
    public final Main_Activity activity;

    public MainStartupRunnable(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int requestCode = Main_Activity.requestCode;
        // Fetches the private mysettings store into activity.prefs; the category checks further
        // down read it again after a second fetch.
        this.activity.prefs = this.activity.getSharedPreferences("mysettings", 0);
        // A run never sets startupDone back to false.
        if (!this.activity.startupDone) {
            this.activity.startupDone = true;
        }

        // The client and callback are kept on the activity rather than in locals, so other
        // activity code can use them after this run ends.
        this.activity.locationClient = com.google.android.gms.location.c.a(this.activity);
        this.activity.locationCallback = new MainLocationCallback(this.activity);
        // Priority 100, one-second interval and one-second fastest interval
        LocationRequest request = new LocationRequest();
        this.activity.locationRequest = request;
        request.setPriority(100);
        request.setInterval(1000L);

        LocationRequest locationRequest = this.activity.locationRequest;
        locationRequest.setFastestInterval(1000L);
        // The settings request is built only after the interval and fastest interval have been set
        // on the same LocationRequest object.
        com.google.android.gms.location.d.a settingsBuilder = new com.google.android.gms.location.d.a();
        settingsBuilder.a(this.activity.locationRequest);
        this.activity.locationSettingsRequest = settingsBuilder.b();
        // When viewsReady is already true, initViews is skipped.
        if (!this.activity.viewsReady) {
            this.activity.initViews();
        }

        // A refresh requested before startup runs once here, and pendingRefresh is cleared after
        // it so a later run does not repeat it.
        if (this.activity.pendingRefresh) {
            this.activity.refreshMap();
            this.activity.pendingRefresh = false;
        }

        // These display and alert settings come from the default preference store, unlike the
        // mysettings store used for the marker categories below.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.activity);
        // ProbkiInfo defaults to true; the flag is stored on the activity even when no map exists
        // yet, and is passed to map.s only when map is not null.
        this.activity.showProbki = sp.getBoolean("ProbkiInfo", true);
        if (this.activity.map != null) {
            this.activity.map.s(this.activity.showProbki);
        }
        if (this.activity.pendingUiTask != null) {
            // The follow-up task is posted to the UI thread only while pendingUiTask is set.
            this.activity.runOnUiThread(new com.google.firebase.messaging.v(2, this.activity));
        }

        this.activity.voiceEnabled = sp.getBoolean("Voice", true);
        // The threshold is read only when PorogSkorosti is on. An empty RazmerSkorosti keeps the
        // current speedThreshold. Non-numeric text also keeps the current speedThreshold.
        if (sp.getBoolean("PorogSkorosti", false)) {
            String r = sp.getString("RazmerSkorosti", "0");
            if (r.length() > 0) {
                try {
                    this.activity.speedThreshold = Float.parseFloat(r);
                } catch (NumberFormatException e) {
                    Log.w("MainStartupRunnable", "Invalid RazmerSkorosti value", e);
                }
            }
        } else {
            this.activity.speedThreshold = 0.0F;
        }

        this.activity.notificationsEnabled = sp.getBoolean("Opoveshenie", true);
        // The unit choice goes by substring: with the default "1." the locale decides, en_US and
        // en_GB giving mph and every other locale km/h; "2." gives km/h and "3." mph. A value
        // containing none of these leaves useMph and speedUnit as they were.
        String string = sp.getString("EdinicaIzmereniaSkorosti", "1.");
        if (string.contains("1.")) {
            if (!Locale.getDefault().toString().equals("en_US") && !Locale.getDefault().toString().equals("en_GB")) {
                this.activity.useMph = false;
                this.activity.speedUnit = this.activity.getResources().getString(R.string.kmh);
            } else {
                this.activity.useMph = true;
                this.activity.speedUnit = this.activity.getResources().getString(R.string.mph);
            }
        } else if (string.contains("2.")) {
            this.activity.useMph = false;
            this.activity.speedUnit = this.activity.getResources().getString(R.string.kmh);
        } else if (string.contains("3.")) {
            this.activity.useMph = true;
            this.activity.speedUnit = this.activity.getResources().getString(R.string.mph);
        }

        this.activity.prefs = this.activity.getSharedPreferences("mysettings", 0);
        // Each category flag is read when stored; on first run it is set true and saved, and some
        // categories also get a starting code, which the derivation below then replaces.
        if (this.activity.prefs.contains("stac_markers")) {
            this.activity.stacMarkers = this.activity.prefs.getBoolean("stac_markers", true);
        } else {
            this.activity.stacMarkers = true;
            this.activity.stacMarkerCode = 19;
            this.activity.stacPostCode = 9;
            this.activity.saveBoolean("stac_markers", true);
        }

        // stac_post sets only the stacPost flag; the stacPostCode written in its first-run branch
        // is overwritten below from stacMarkers.
        if (this.activity.prefs.contains("stac_post")) {
            this.activity.stacPost = this.activity.prefs.getBoolean("stac_post", true);
        } else {
            this.activity.stacPost = true;
            this.activity.stacPostCode = 9;
            this.activity.saveBoolean("stac_post", true);
        }

        if (this.activity.prefs.contains("mob_camera")) {
            this.activity.mobCamera = this.activity.prefs.getBoolean("mob_camera", true);
        } else {
            this.activity.mobCamera = true;
            this.activity.mobCameraCode = 30;
            this.activity.saveBoolean("mob_camera", true);
        }

        if (this.activity.prefs.contains("mob_dps")) {
            this.activity.mobDps = this.activity.prefs.getBoolean("mob_dps", true);
        } else {
            this.activity.mobDps = true;
            this.activity.mobDpsCode = 40;
            this.activity.saveBoolean("mob_dps", true);
        }

        if (this.activity.prefs.contains("mob_motobat")) {
            this.activity.mobMotobat = this.activity.prefs.getBoolean("mob_motobat", true);
        } else {
            this.activity.mobMotobat = true;
            this.activity.mobMotobatCode = 41;
            this.activity.saveBoolean("mob_motobat", true);
        }

        // The dtp, vesi, remont and text categories have flags but no codes in this method.
        if (this.activity.prefs.contains("mob_dtp")) {
            this.activity.mobDtp = this.activity.prefs.getBoolean("mob_dtp", true);
        } else {
            this.activity.mobDtp = true;
            this.activity.saveBoolean("mob_dtp", true);
        }

        if (this.activity.prefs.contains("mob_vesi")) {
            this.activity.mobVesi = this.activity.prefs.getBoolean("mob_vesi", true);
        } else {
            this.activity.mobVesi = true;
            this.activity.saveBoolean("mob_vesi", true);
        }

        if (this.activity.prefs.contains("mob_remont")) {
            this.activity.mobRemont = this.activity.prefs.getBoolean("mob_remont", true);
        } else {
            this.activity.mobRemont = true;
            this.activity.saveBoolean("mob_remont", true);
        }

        if (this.activity.prefs.contains("mob_text")) {
            this.activity.mobText = this.activity.prefs.getBoolean("mob_text", true);
        } else {
            this.activity.mobText = true;
            this.activity.saveBoolean("mob_text", true);
        }

        // Codes are derived from the flags on every start. A disabled category gets a nonzero code
        // (stacMarkerCode 19 with stacPostCode 9, mobCameraCode 30, mobDpsCode 40, mobMotobatCode
        // 41), and an enabled one gets 0. stacPostCode follows stacMarkers, not stacPost.
        if (!this.activity.stacMarkers) {
            this.activity.stacMarkerCode = 19;
            this.activity.stacPostCode = 9;
        } else {
            this.activity.stacMarkerCode = 0;
            this.activity.stacPostCode = 0;
        }

        if (!this.activity.mobCamera) {
            this.activity.mobCameraCode = 30;
        } else {
            this.activity.mobCameraCode = 0;
        }

        if (!this.activity.mobDps) {
            this.activity.mobDpsCode = 40;
        } else {
            this.activity.mobDpsCode = 0;
        }

        if (!this.activity.mobMotobat) {
            this.activity.mobMotobatCode = 41;
        } else {
            this.activity.mobMotobatCode = 0;
        }

        // For these four settings a stored value is loaded, while a missing key is only saved with
        // its default (energysaveint 1, maptilt false, rezhim 1, zoomlevel 13); in that case the
        // matching activity field keeps whatever value it already had.
        if (this.activity.prefs.contains("energysaveint")) {
            this.activity.energySaveInt = this.activity.prefs.getInt("energysaveint", 1);
        } else {
            this.activity.saveInt(1, "energysaveint");
        }

        if (this.activity.prefs.contains("maptilt")) {
            this.activity.mapTilt = this.activity.prefs.getBoolean("maptilt", false);
        } else {
            this.activity.saveBoolean("maptilt", false);
        }

        if (this.activity.prefs.contains("rezhim")) {
            this.activity.regime = this.activity.prefs.getInt("rezhim", 1);
        } else {
            this.activity.saveInt(1, "rezhim");
        }

        if (this.activity.prefs.contains("zoomlevel")) {
            this.activity.zoomLevel = this.activity.prefs.getInt("zoomlevel", 13);
            // zoomSet is raised only when a zoom level was actually stored, so on first run it
            // keeps its previous value.
            this.activity.zoomSet = true;
        } else {
            this.activity.saveInt(13, "zoomlevel");
        }

        if (!this.activity.isLocationReady() && !this.activity.pendingAction) {
            // MainUiTask with argument 1 is posted only when isLocationReady returns false and no
            // other action is pending.
            this.activity.runOnUiThread(new MainUiTask(this.activity, 1));
        }

        if (this.activity.ttsPending) {
            // ttsPending is cleared before the finishing check, so a request seen while the
            // activity is finishing is dropped rather than retried on the next run.
            this.activity.ttsPending = false;
            if (!this.activity.isFinishing()) {
                PackageManager packageManager = this.activity.getPackageManager();

                boolean hasTts;
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent,
                    // which becomes hasTts false instead of ending startup with an exception.
                    packageManager.getPackageInfo("com.google.android.tts", 0);
                    hasTts = true;
                } catch (PackageManager.NameNotFoundException e) {
                    hasTts = false;
                }

                // Only use the Google TTS engine when it is installed
                if (hasTts) {
                    // Without the package no engine is created here and tts keeps its previous
                    // value; TtsInitListener gets the activity for the engine's init result.
                    this.activity.tts = new TextToSpeech(this.activity, new TtsInitListener(this.activity), "com.google.android.tts");
                }
            }
        }

        // The menu opens here only when both menuOpen and openMenuPending are set; the
        // StatusContext task is started first, and openMenuPending is cleared afterwards so a
        // later run does not reopen it.
        if (this.activity.menuOpen && this.activity.openMenuPending) {
            Main_Activity.StatusContext.execute(this.activity.new StatusContext());
            Log.d("rupay", "опен меню");
            this.activity.showMenu();
            this.activity.openMenuPending = false;
        }

        // This check does not depend on the one above, so both can call showMenu in one run.
        if (this.activity.openPendingFlag) {
            Log.d("rupay", "опенпэвоолл");
            this.activity.showMenu();
            this.activity.openPendingFlag = false;
        }

    }
}
