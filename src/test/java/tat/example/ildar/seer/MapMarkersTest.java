package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * On the map screen, the "+ Police" button puts a police patrol at the user's place: the marker
 * goes to the server and, once the markers are loaded again, stands on the map there; a tap on it
 * shows a police patrol. The marker's sheet then confirms it ("Still there"), denies it ("Gone")
 * or comments on it ("Comment"). Markers of other kinds look like their kind on the map; the
 * camera turns to the heading and tilts as the user asks. Each test stands at its own place, far
 * from the others' markers.
 */
@RunWith(RobolectricTestRunner.class)
public class MapMarkersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server.StandInServer.start(server.StandInServer.PORT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void thePoliceButtonPutsAMarkerAtTheUsersPlaceOnTheMap() throws Exception {
        Main_Activity start = openMapAt(55.79, 49.12);
        com.google.android.gms.maps.b map = start.map;
        assertTrue(map.markers.isEmpty());
        addPoliceMarker(start);

        assertEquals(1, map.markers.size());
        LatLng place = map.markers.get(0).position;
        assertEquals(55.79, place.latitude, 1e-9);
        assertEquals(49.12, place.longitude, 1e-9);

        // A tap on the marker shows it as a police patrol.
        map.markerClickListener.onMarkerClick(map.markers.get(0));
        idle(300);
        assertEquals(context.getString(R.string.marker_mobile_dps), ((TextView) start.findViewById(R.id.nameSheet)).getText().toString());
    }

    @Test
    public void markersOfTwoKindsCarryTheirKindsIconsAndTitlesOnTheMap() throws Exception {
        Main_Activity start = openMapAt(43.12, 131.89);
        com.google.android.gms.maps.b map = start.map;
        addPoliceMarker(start);
        // A tap on the map beside the user, "Motorbike patrol" in the kinds offered.
        map.mapClickListener.onMapClick(new LatLng(43.13, 131.89));
        ShadowDialog.getLatestDialog().findViewById(R.id.addMarkerMotobat).performClick();
        waitFor(() -> markerAt(map, 43.13, 131.89) != null);

        com.google.android.gms.maps.model.f police = markerAt(map, 43.12, 131.89);
        com.google.android.gms.maps.model.f motorbike = markerAt(map, 43.13, 131.89);
        assertEquals(context.getString(R.string.marker_mobile_dps), police.title);
        assertEquals(R.drawable.dps_icon, police.icon.resourceId);
        assertEquals(context.getString(R.string.marker_mobile_motobat), motorbike.title);
        assertEquals(R.drawable.motobat_icon, motorbike.icon.resourceId);
    }

    @Test
    public void headingUpTurnsTheCameraToTheHeadingAnd3DTiltsIt() throws Exception {
        Main_Activity start = openMapAt(53.20, 50.15);
        // The location button: from north up (mode 2) to the heading up (mode 3); the user heads east.
        start.findViewById(R.id.buttonLocation).performClick();
        moveTo(53.20, 50.15, 90f);
        assertEquals(90f, start.map.e().bearing, 0f);
        assertEquals(0f, start.map.e().tilt, 0f);

        start.findViewById(R.id.buttonTilt).performClick();
        assertEquals(45f, start.map.e().tilt, 0f);
        assertEquals(90f, start.map.e().bearing, 0f);
    }

    // The marker's sheet: confirm, deny, comment.

    @Test
    public void stillThereCountsAConfirmationThatTheReopenedSheetShows() throws Exception {
        Main_Activity start = openMapAt(54.73, 55.97);
        addPoliceMarker(start);
        openSheet(start, 54.73, 55.97);
        assertEquals(context.getString(R.string.main_sheet_confirmed, 0), sheetText(start, R.id.acceptUserCountSheet));

        start.findViewById(R.id.yesSheetButton).performClick();
        idle(1000);
        openSheet(start, 54.73, 55.97);
        assertEquals(context.getString(R.string.main_sheet_confirmed, 1), sheetText(start, R.id.acceptUserCountSheet));
    }

    @Test
    public void goneByItsAuthorTakesTheMarkerOffTheMap() throws Exception {
        // Two markers a kilometre apart (an empty reload would leave the map as it was).
        Main_Activity start = openMapAt(56.84, 60.60);
        com.google.android.gms.maps.b map = start.map;
        addPoliceMarker(start);
        moveTo(56.85, 60.60);
        addPoliceMarker(start);
        waitFor(() -> map.markers.size() == 2);
        openSheet(start, 56.85, 60.60);

        start.findViewById(R.id.noSheetButton).performClick();
        waitFor(() -> !start.markersLoading && !start.markersInProgress && map.markers.size() == 1);
        assertEquals(56.84, map.markers.get(0).position.latitude, 1e-9);
    }

    @Test
    public void aCommentOnAMarkerShowsInItsReloadedComments() throws Exception {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // comment avatars
        // Commenting needs a signed-in user who has accepted the terms (the profile screen).
        My_Profile_Activity profile = Robolectric.buildActivity(My_Profile_Activity.class,
                new Intent(context, My_Profile_Activity.class).putExtra("server", 1)).setup().get();
        Dialog terms = ShadowDialog.getLatestDialog();
        ((CheckBox) terms.findViewById(R.id.checkAgreement)).setChecked(true);
        terms.findViewById(android.R.id.button1).performClick();
        profile.signInButton.getChildAt(0).performClick();
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent());

        Main_Activity start = openMapAt(51.53, 46.03);
        addPoliceMarker(start);
        openSheet(start, 51.53, 46.03);
        assertEquals(View.GONE, ((View) start.comment1.getParent().getParent()).getVisibility());

        start.findViewById(R.id.addCommentSheetButton).performClick();
        Dialog write = ShadowDialog.getLatestDialog();
        String text = "Two cars behind the bridge " + System.nanoTime() % 100000;
        ((EditText) write.findViewById(R.id.editcomment)).setText(text);
        write.findViewById(android.R.id.button1).performClick();
        idle(1000);

        // The marker opened again loads its comments.
        openSheet(start, 51.53, 46.03);
        start.findViewById(R.id.commentSheetButton).performClick();
        waitFor(() -> text.equals(start.comment1.getText().toString()));
        assertEquals(View.VISIBLE, ((View) start.comment1.getParent().getParent()).getVisibility());
    }

    /** The app from its launcher intent, with the user at a place. */
    private Main_Activity openMapAt(double lat, double lon) throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Main_Activity start = (Main_Activity) Robolectric.buildActivity(launcher, launch).setup().get();
        idle(500);

        moveTo(lat, lon);
        return start;
    }

    /** The user is now at this place, a second after the last (the app asks for one fix a second). */
    private void moveTo(double lat, double lon) throws Exception {
        moveTo(lat, lon, 0f);
    }

    /** The same, heading this way (degrees from north). */
    private void moveTo(double lat, double lon, float heading) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setBearing(heading);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        idle(500);
    }

    /** "+ Police" at the user's place; waits until its marker stands on the map. */
    private static void addPoliceMarker(Main_Activity start) throws Exception {
        double lat = start.latitude, lon = start.longitude;
        start.findViewById(R.id.buttonDps).performClick();
        waitFor(() -> markerAt(start.map, lat, lon) != null);
    }

    private static com.google.android.gms.maps.model.f markerAt(com.google.android.gms.maps.b map, double lat, double lon) {
        for (com.google.android.gms.maps.model.f marker : map.markers) {
            if (marker.position.latitude == lat && marker.position.longitude == lon) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Once the markers are loaded and drawn (a reload hides an open sheet), a tap on the marker;
     * waits until the sheet has its details from the server.
     */
    private static void openSheet(Main_Activity start, double lat, double lon) throws Exception {
        waitFor(() -> !start.markersLoading && !start.markersInProgress);
        assertTrue(start.map.markerClickListener.onMarkerClick(markerAt(start.map, lat, lon)));
        waitFor(() -> !start.markerInfoLoading);
        idle(300);
    }

    private static String sheetText(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets the app's requests to the server stand-in answer and the main thread run what they post. */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        } while (System.currentTimeMillis() < end);
    }
}
