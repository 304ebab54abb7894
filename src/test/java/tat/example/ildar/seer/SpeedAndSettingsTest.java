/*
 * Checks the map screen's speed readout, its spoken over-speed warning, its speed unit and its
 * traffic layer against stored settings, using Robolectric. setUp starts the local HTTP server,
 * grants both location permissions and installs a speech engine package with the default language.
 * openMap builds the launcher activity, reports the speech engine as ready and idles. driveAt
 * moves the looper clock on a second, then delivers a GPS location carrying a speed. inTheSettings
 * goes map, menu, settings, one list row, a choice, then back, stopping and restarting the map so
 * it can pick up the changed preferences.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tat.example.ildar.seer.MapMarkersTest.idle;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import tat.example.ildar.seer.menu.Menu_Activity;
import tat.example.ildar.seer.menu.Preference_Activity;

/**
 * The map screen shows the user's speed and says so when it goes over the threshold of the
 * settings; the speed unit picked in the settings is the one the screen shows on return, and the
 * map's traffic layer follows the "Traffic info" setting.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedAndSettingsTest {

    /**
     * Shared by every test and helper; preferences committed through it before openMap are in
     * place when the map is created.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Starts the local server at its fixed port before every test.
        server.StandInServer.start(server.StandInServer.PORT);
        // Granted before any activity is built, so the map finds both location permissions already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The device has the Google speech engine with the default language.
        PackageInfo engine = new PackageInfo();
        // The engine package and its language must be present before openMap, because the map's
        // speech object is created during setup.
        engine.packageName = "com.google.android.tts";
        shadowOf(context.getPackageManager()).installPackage(engine);
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
    }

    /**
     * commit writes the three preferences synchronously, so they are stored before the map is
     * built on the next line.
     */
    @Test
    public void theSpeedShowsAndGoingOverTheThresholdIsSpoken() throws Exception {
        // Set earlier in the settings: warn above 60 km/h.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("PorogSkorosti", true)
                .putString("RazmerSkorosti", "60").putString("EdinicaIzmereniaSkorosti", "2. km/h").commit();
        Main_Activity start = openMap().get();

        // 50 / 3.6 is about 13.89 m/s, which the screen shows as "50" km/h. That is below the 60
        // threshold, so nothing has been spoken yet.
        driveAt(50 / 3.6f);
        assertEquals("50", start.speedTextView.getText().toString());
        assertEquals("km/h", start.distanceDesignTextView.getText().toString());
        assertNull(shadowOf(start.tts).getLastSpokenText());

        // 80 / 3.6 is about 22.22 m/s, or 80 km/h, which is over 60, so the speech shadow records
        // the over-speed string.
        driveAt(80 / 3.6f);
        assertEquals("80", start.speedTextView.getText().toString());
        assertEquals(context.getString(R.string.main_speed_over), shadowOf(start.tts).getLastSpokenText());
    }

    /**
     * Only checks that the speed still shows when the stored threshold has a comma in it.
     */
    @Test
    public void aThresholdWrittenWithADecimalCommaLeavesTheMapShowingTheSpeed() throws Exception {
        // Set earlier in the settings, on a keyboard with a decimal comma: warn above "60,5".
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("PorogSkorosti", true)
                .putString("RazmerSkorosti", "60,5").putString("EdinicaIzmereniaSkorosti", "2. km/h").commit();
        Main_Activity start = openMap().get();

        driveAt(50 / 3.6f);
        assertEquals("50", start.speedTextView.getText().toString());
    }

    @Test
    public void theSpeedUnitPickedInTheSettingsIsShownOnReturn() throws Exception {
        ActivityController<Main_Activity> map = openMap();
        Main_Activity start = map.get();
        driveAt(20f); // 20 m/s: 45 mph in the automatic unit of an en_US device
        // No unit preference is stored in this test, so the unit follows the device locale; 20 m/s
        // is about 44.7 mph, shown as "45".
        assertEquals("45", start.speedTextView.getText().toString());
        assertEquals("mph", start.distanceDesignTextView.getText().toString());

        // "Speed units": "2. km/h".
        inTheSettings(map, 5, () -> {
            // The unit list opened by the tap on row 5; item 1 is the km/h entry.
            AlertDialog units = (AlertDialog) ShadowDialog.getLatestDialog();
            shadowOf(units.getListView()).performItemClick(1);
            // Runs the posted click handling before the settings screen is left.
            shadowOf(Looper.getMainLooper()).idle();
        });

        driveAt(20f);
        // The same 20 m/s now reads 20 × 3.6 = 72 km/h.
        assertEquals("72", start.speedTextView.getText().toString());
        assertEquals("km/h", start.distanceDesignTextView.getText().toString());
    }

    @Test
    public void trafficInfoSwitchedOffAndOnInTheSettingsSwitchesTheMapsTrafficLayer() throws Exception {
        ActivityController<Main_Activity> map = openMap();
        // With no traffic preference stored, the layer starts on.
        assertTrue(map.get().map.trafficEnabled);
        // The same row tapped with no further choice flips the setting, so each pass toggles the
        // layer.
        inTheSettings(map, 0, () -> { }); // "Traffic info" off
        assertFalse(map.get().map.trafficEnabled);
        inTheSettings(map, 0, () -> { }); // and on
        assertTrue(map.get().map.trafficEnabled);
    }

    /** Menu, Settings, a tap on the setting in this row and then choice; then back to the map. */
    private void inTheSettings(ActivityController<Main_Activity> map, int row, Runnable choice) {
        // The click only records an intent; Robolectric does not launch it, so the menu is built
        // below from that intent.
        map.get().findViewById(R.id.buttonMenu).performClick();
        // The map is paused and stopped as if covered by the menu; restart().resume() at the end
        // replays the return, and that is when the map applies the new settings.
        map.pause().stop();
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class, nextStarted(map.get())).setup().get();
        ArrayList<View> buttons = new ArrayList<>();
        // Finds the menu entry by its visible text; get(0) throws if no view carries "Settings".
        menu.getWindow().getDecorView().findViewsWithText(buttons, "Settings", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        Preference_Activity settings = Robolectric.buildActivity(Preference_Activity.class, nextStarted(menu)).setup().get();
        // Lets the preference fragment attach before its view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = settings.getFragmentManager().findFragmentById(android.R.id.content).getView()
                .findViewById(android.R.id.list);
        // row is the position in the preference list that the tap selects.
        list.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
        choice.run();
        // Neither screen's lifecycle is driven further; only the map controller's restart and
        // resume matter to the assertions.
        settings.onBackPressed();
        menu.finish();
        map.restart().resume();
    }

    private ActivityController<Main_Activity> openMap() throws Exception {
        // Whatever class the manifest marks as launcher is built and cast to Main_Activity; the
        // cast through the wildcard is needed because buildActivity is typed on the Activity
        // subclass.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        ActivityController<Main_Activity> map = (ActivityController<Main_Activity>) (ActivityController<?>)
                Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                        .setup();
        // The speech engine is up.
        shadowOf(map.get().tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle(500);
        return map;
    }

    private Intent nextStarted(Activity activity) {
        // Takes the oldest started intent not yet taken, or null if none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A fix at the same place, moving at this speed, a second after the last. */
    private void driveAt(float metersPerSecond) throws Exception {
        // Advancing the looper clock first spaces each location a second after the previous one,
        // and the elapsed-realtime stamp below reads that moved clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Same coordinates every time, so only the speed differs between calls.
        here.setLatitude(55.75);
        here.setLongitude(37.62);
        // Speed is in metres per second; the map converts it to the shown unit.
        here.setSpeed(metersPerSecond);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Gives the location delivery time to reach the map and update its views.
        idle(300);
    }
}
