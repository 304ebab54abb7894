package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.SignInStandIn;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * On the map screen, the "+ Police" button puts a police patrol at the user's place: the marker
 * goes to the server and, once the markers are loaded again, stands on the map there; a tap on it
 * shows a police patrol. The marker's sheet then confirms it ("Still there"), denies it ("Gone")
 * or comments on it ("Comment"), after signing in from its prompt; each comment row's "…" answers
 * that row's author. Markers of other kinds look like their kind on the map; the camera turns to
 * the heading and tilts as the user asks, and a map moved by hand stays there. Each test stands at
 * its own place, far from the others' markers.
 */
@RunWith(RobolectricTestRunner.class)
public class MapMarkersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<? extends Activity> mapScreen;

    @Before
    public void startServer() throws Exception {
        server.StandInServer.start(server.StandInServer.PORT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The sign-in library keeps its account in a store that outlives a test; each starts signed out.
        SignInStandIn.signOut(context);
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

    @Test
    public void aMapMovedByHandStaysWhereTheUserPutItAsNewFixesArrive() throws Exception {
        Main_Activity start = openMapAt(47.22, 39.72);
        com.google.android.gms.maps.b map = start.map;
        // The user drags the map a few kilometres north.
        map.cameraMoveStartedListener.onCameraMoveStarted(1);
        map.camera = new com.google.android.gms.maps.model.CameraPosition(new LatLng(47.25, 39.72), map.e().zoom, 0f, 0f);
        map.cameraIdleListener.onCameraIdle();

        moveTo(47.22, 39.72);
        moveTo(47.22, 39.72);
        assertEquals(47.25, map.e().target.latitude, 1e-9);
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
        acceptTermsAndSignIn(profile);

        Main_Activity start = openMapAt(51.53, 46.03);
        addPoliceMarker(start);
        openSheet(start, 51.53, 46.03);
        assertEquals(View.GONE, ((View) start.comment1.getParent().getParent()).getVisibility());

        String text = "Two cars behind the bridge " + System.nanoTime() % 100000;
        writeComment(start, text);

        // The marker opened again loads its comments.
        openComments(start, 51.53, 46.03);
        waitFor(() -> text.equals(start.comment1.getText().toString()));
        assertEquals(View.VISIBLE, ((View) start.comment1.getParent().getParent()).getVisibility());
    }

    @Test
    public void aSignInThroughTheCommentPromptLetsTheNextCommentOpenTheDialog() throws Exception {
        Main_Activity start = openMapAt(53.20, 50.15);
        addPoliceMarker(start);
        signInFromTheCommentPrompt(start, 53.20, 50.15);

        openSheet(start, 53.20, 50.15);
        start.findViewById(R.id.addCommentSheetButton).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.editcomment));
    }

    @Test
    public void eachCommentRowsDotsAnswerThatRowsAuthor() throws Exception {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // comment avatars
        Main_Activity start = openMapAt(57.63, 39.87);
        addPoliceMarker(start);
        signInFromTheCommentPrompt(start, 57.63, 39.87);
        openSheet(start, 57.63, 39.87);
        writeComment(start, "Slow down here");
        openSheet(start, 57.63, 39.87);
        writeComment(start, "Radar in the bushes");

        // Another user, on another device, signs in on the profile (out of the account signed in
        // here before) and writes the two newest comments.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "4545");
        String other = "Boris Bends " + System.nanoTime() % 100000;
        System.setProperty("seer.signin.name", other);
        try {
            start.findViewById(R.id.buttonProfile).performClick();
            mapScreen.pause().stop();
            My_Profile_Activity profile = Robolectric.buildActivity(My_Profile_Activity.class,
                    shadowOf(start).getNextStartedActivity()).setup().get();
            profile.findViewById(R.id.signOutButton).performClick();
            waitFor(() -> profile.signInButton.getVisibility() == View.VISIBLE);
            signIn(profile);
            waitFor(() -> other.equals(profile.nickView.getText().toString()));
            profile.finish();
            mapScreen.restart().resume();
        } finally {
            System.clearProperty("seer.signin.name");
        }
        openSheet(start, 57.63, 39.87);
        writeComment(start, "Still standing");
        openSheet(start, 57.63, 39.87);
        writeComment(start, "Gone now?");

        // Newest first: the other user's two rows, then the first user's. Each row's "…" opens the
        // comment dialog addressed to that row's author.
        String[] authors = {other, other, SignInStandIn.DEFAULT_NAME, SignInStandIn.DEFAULT_NAME};
        Button[] dots = {start.context1, start.context2, start.context3, start.context4};
        for (int row = 0; row < authors.length; row++) {
            openComments(start, 57.63, 39.87);
            waitFor(() -> start.comment4.getText().toString().equals("Slow down here"));
            dots[row].performClick();
            Dialog answer = ShadowDialog.getLatestDialog();
            assertTrue(answer.isShowing());
            assertEquals(authors[row] + ", ", ((EditText) answer.findViewById(R.id.editcomment)).getText().toString());
            answer.dismiss();
        }
    }

    /** The app from its launcher intent, with the user at a place. */
    private Main_Activity openMapAt(double lat, double lon) throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        mapScreen = Robolectric.buildActivity(launcher, launch).setup();
        Main_Activity start = (Main_Activity) mapScreen.get();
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

    /** The open sheet's comments, loaded anew. */
    private static void openComments(Main_Activity start, double lat, double lon) throws Exception {
        openSheet(start, lat, lon);
        start.findViewById(R.id.commentSheetButton).performClick();
    }

    /** "Comment" on the open sheet, by a signed-in user who has accepted the terms. */
    private static void writeComment(Main_Activity start, String text) throws Exception {
        start.findViewById(R.id.addCommentSheetButton).performClick();
        Dialog write = ShadowDialog.getLatestDialog();
        ((EditText) write.findViewById(R.id.editcomment)).setText(text);
        write.findViewById(android.R.id.button1).performClick();
        idle(1000);
    }

    /**
     * Signed out, the sheet's "Comment" asks to sign in first; its OK opens the profile, where the
     * user accepts the terms and signs in, and then goes back to the map.
     */
    private void signInFromTheCommentPrompt(Main_Activity start, double lat, double lon) throws Exception {
        openSheet(start, lat, lon);
        start.findViewById(R.id.addCommentSheetButton).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.alert_dont_sign_in),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.findViewById(android.R.id.button1).performClick();
        mapScreen.pause().stop();
        My_Profile_Activity profile = Robolectric.buildActivity(My_Profile_Activity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        acceptTermsAndSignIn(profile);
        profile.finish();
        mapScreen.restart().resume();
    }

    private static void acceptTermsAndSignIn(My_Profile_Activity profile) {
        Dialog terms = ShadowDialog.getLatestDialog();
        ((CheckBox) terms.findViewById(R.id.checkAgreement)).setChecked(true);
        terms.findViewById(android.R.id.button1).performClick();
        signIn(profile);
    }

    /** The sign-in button and the sign-in screen (the stand-in answers any result). */
    private static void signIn(My_Profile_Activity profile) {
        profile.signInButton.getChildAt(0).performClick();
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent());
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
    static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        } while (System.currentTimeMillis() < end);
    }
}
