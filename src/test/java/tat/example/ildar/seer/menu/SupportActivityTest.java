package tat.example.ildar.seer.menu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import tat.example.ildar.seer.R;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {

    private static final int[] USER_TEXTS = {R.id.textUser1, R.id.textUser2, R.id.textUser3, R.id.textUser4,
            R.id.textUser5, R.id.textUser6, R.id.textUser7, R.id.textUser8, R.id.textUser9, R.id.textUser10};

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(StandInServer.PORT);
    }

    @Test
    public void aSentMessageComesBackInTheThreadOnScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Reached as a user reaches it: the menu's support button.
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class,
                new Intent(context, Menu_Activity.class)).setup().get();
        ArrayList<View> found = new ArrayList<>();
        menu.getWindow().getDecorView().findViewsWithText(found, context.getString(R.string.title_support),
                View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Support_Activity activity = Robolectric.buildActivity(Support_Activity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.otpravitButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = "The camera on the bridge is gone " + System.nanoTime();
        ((EditText) dialog.findViewById(R.id.edittexpodderzhka)).setText(message);
        dialog.findViewById(android.R.id.button1).performClick();

        // The send, its reply and the reload of the thread go over HTTP to the stand-in; their
        // results come back to the main thread.
        String expected = context.getString(R.string.user_name) + " " + message;
        long deadline = System.currentTimeMillis() + 15000;
        while (!shown(activity, expected) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the thread on screen shows \"" + expected + "\"", shown(activity, expected));
    }

    private static boolean shown(Support_Activity activity, String text) {
        for (int id : USER_TEXTS) {
            TextView view = activity.findViewById(id);
            if (view.getVisibility() == View.VISIBLE && view.getText().toString().equals(text))
                return true;
        }
        return false;
    }
}
