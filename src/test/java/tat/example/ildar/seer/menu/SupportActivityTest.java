/*
 * Robolectric tests for the support thread: a message typed into the send dialog goes through
 * StandInServer and must appear among the user lines shown on screen. openSupport reaches
 * Support_Activity from the menu's support button, send fills and confirms the dialog, shown
 * counts visible matching lines, and waitFor drains the main looper until a condition holds or 15
 * seconds pass.
 */
package tat.example.ildar.seer.menu;

import static org.junit.Assert.assertEquals;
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
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import tat.example.ildar.seer.R;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {

    /**
     * The ten user-line views that shown scans; a thread line not held in one of these is not
     * counted.
     */
    private static final int[] USER_TEXTS = {R.id.textUser1, R.id.textUser2, R.id.textUser3, R.id.textUser4,
            R.id.textUser5, R.id.textUser6, R.id.textUser7, R.id.textUser8, R.id.textUser9, R.id.textUser10};

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(StandInServer.PORT);
    }

    /**
     * Set when each test instance is created, after Robolectric has prepared the application.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aSentMessageComesBackInTheThreadOnScreen() throws Exception {
        Support_Activity activity = openSupport();
        // The nanoTime suffix makes the text unique, so earlier sends to the same server cannot
        // raise the count.
        String message = "The camera on the bridge is gone " + System.nanoTime();
        send(activity, message);

        // The send, its reply and the reload of the thread go over HTTP to the stand-in; their
        // results come back to the main thread.
        String expected = context.getString(R.string.user_name) + " " + message;
        // Requiring exactly 1 also fails if the message appears twice after the reload.
        waitFor(() -> shown(activity, expected) == 1);
    }

    @Test
    public void anEmptyMessageSendsNothingAndAsksForAText() throws Exception {
        Support_Activity activity = openSupport();
        String message = "The lights at the crossing are out " + System.nanoTime();
        String expected = context.getString(R.string.user_name) + " " + message;
        send(activity, message);
        waitFor(() -> shown(activity, expected) == 1);

        // An empty text must only raise the please_enter_text toast.
        send(activity, "");
        assertEquals(context.getString(R.string.please_enter_text), ShadowToast.getTextOfLatestToast());
        // The thread loaded again from the stand-in holds the message once.
        Support_Activity again = openSupport();
        waitFor(() -> shown(again, expected) > 0);
        assertEquals(1, shown(again, expected));
    }

    /** Reached as a user reaches it: the menu's support button. */
    private Support_Activity openSupport() {
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class,
                new Intent(context, Menu_Activity.class)).setup().get();
        ArrayList<View> found = new ArrayList<>();
        menu.getWindow().getDecorView().findViewsWithText(found, context.getString(R.string.title_support),
                View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The intent the menu started is used to build the activity, since the menu click does not
        // launch it.
        return Robolectric.buildActivity(Support_Activity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    private static void send(Support_Activity activity, String message) {
        activity.findViewById(R.id.otpravitButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittexpodderzhka)).setText(message);
        dialog.findViewById(android.R.id.button1).performClick();
        // Without this drain the dialog's click has not reached the activity when send returns.
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands its button's click on through the main thread
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** How many of the thread's user lines on screen show the text. */
    private static int shown(Support_Activity activity, String text) {
        int count = 0;
        for (int id : USER_TEXTS) {
            TextView view = activity.findViewById(id);
            // Hidden lines are skipped whatever text they hold.
            if (view.getVisibility() == View.VISIBLE && view.getText().toString().equals(text))
                count++;
        }
        return count;
    }
}
