package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tat.example.ildar.seer.menu.Menu_Activity;

/**
 * The app starts from the manifest's launcher intent on the map screen, and its menu button opens
 * the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void theMenuButtonOfTheStartScreenOpensTheMenu() throws Exception {
        server.StandInServer.start(server.StandInServer.PORT);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Only what the click starts counts.
        while (shadowOf(start).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        View menuButton = start.findViewById(R.id.buttonMenu);
        assertNotNull(menuButton);
        menuButton.performClick();

        Intent next = shadowOf(start).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Menu_Activity.class.getName(), next.getComponent().getClassName());
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class, next).setup().get();
        assertFalse(menu.isFinishing());
        assertNotNull(menu.findViewById(R.id.button9));
    }
}
