package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * On the map screen, the "+ Police" button puts a police patrol at the user's place: the marker
 * goes to the server and, once the markers are loaded again, stands on the map there; a tap on it
 * shows a police patrol.
 */
@RunWith(RobolectricTestRunner.class)
public class MapMarkersTest {

    @Test
    public void thePoliceButtonPutsAMarkerAtTheUsersPlaceOnTheMap() throws Exception {
        server.StandInServer.start(server.StandInServer.PORT);
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Main_Activity start = (Main_Activity) Robolectric.buildActivity(launcher, launch).setup().get();
        idle(500);

        // The user is at a place (55.79, 49.12).
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(55.79);
        here.setLongitude(49.12);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        idle(500);

        com.google.android.gms.maps.b map = start.map;
        assertTrue(map.markers.isEmpty());
        start.findViewById(R.id.buttonDps).performClick();
        for (int i = 0; i < 100 && map.markers.isEmpty(); i++) {
            idle(100);
        }

        assertEquals(1, map.markers.size());
        LatLng place = map.markers.get(0).position;
        assertEquals(55.79, place.latitude, 1e-9);
        assertEquals(49.12, place.longitude, 1e-9);

        // A tap on the marker shows it as a police patrol.
        map.markerClickListener.onMarkerClick(map.markers.get(0));
        idle(300);
        assertEquals(context.getString(R.string.marker_mobile_dps), ((android.widget.TextView) start.findViewById(R.id.nameSheet)).getText().toString());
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
