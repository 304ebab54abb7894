package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the city list and the group list with the extras the app starts them with and finds the
 * views that each looks up in its layout. The screens are named by class name, so the test is
 * skipped while a screen is still left out of the build (the pom's excluded.sources).
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Test
    public void cityAndGroupListsShowTheirViews() {
        Context context = RuntimeEnvironment.getApplication();

        Intent cities = new Intent(context, screen("tat.example.ildar.seer.cities.Cities_List_Activity"));
        cities.putExtra("server", 1);
        cities.putExtra("lat", "55.79");
        cities.putExtra("lon", "49.12");
        Activity citiesScreen = Robolectric.buildActivity(screen(cities), cities).setup().get();
        assertNotNull(citiesScreen.<ListView>findViewById(R.id.lvMainCity));
        assertNotNull(citiesScreen.<EditText>findViewById(R.id.inputCityName));
        assertNotNull(citiesScreen.<ProgressBar>findViewById(R.id.progressBar));

        // As the city list's groups button starts it: server id and the coordinates as strings.
        Intent groups = new Intent(context, screen("tat.example.ildar.seer.groups.Groups_List_Activity"));
        groups.putExtra("server", 1);
        groups.putExtra("lat", "55.79");
        groups.putExtra("lon", "49.12");
        Activity groupsScreen = Robolectric.buildActivity(screen(groups), groups).setup().get();
        assertNotNull(groupsScreen.<ListView>findViewById(R.id.lvMainCommunity));
        assertNotNull(groupsScreen.<EditText>findViewById(R.id.inputCityName));
        TabLayout tabs = groupsScreen.findViewById(R.id.slidingTabs);
        assertEquals(3, tabs.getTabCount());
    }

    private static Class<? extends Activity> screen(Intent intent) {
        return screen(intent.getComponent().getClassName());
    }

    private static Class<? extends Activity> screen(String name) {
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            assumeTrue(name + " is not in the build yet", false);
            return null;
        }
    }
}
