package tat.example.ildar.seer.cities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

@RunWith(RobolectricTestRunner.class)
public class CityChatTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(StandInServer.PORT);
    }

    @Test
    public void aMessageWrittenInACityChatShowsInItsList() throws Exception {
        // The chats load avatars through Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The city list as the map screen opens it, near Kazan, for a user without a purchase.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Cities_List_Activity.class);
        intent.putExtra("server", 1);
        intent.putExtra("lat", "55.79");
        intent.putExtra("lon", "49.12");
        intent.putExtra("paystatus", 0);
        Cities_List_Activity cities = Robolectric.buildActivity(Cities_List_Activity.class, intent).setup().get();
        waitFor(() -> Cities_List_Activity.cities.size() > 1);

        ActivityController<City_Messages_List_Activity> chat = openCity(cities);
        waitFor(() -> chat.get().progressBar.getVisibility() != View.VISIBLE);
        // Writing needs a signed-in user: the alert leads to the profile screen, where the user
        // accepts the terms and signs in.
        chat.get().addMessageButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        My_Profile_Activity profile = Robolectric.buildActivity(My_Profile_Activity.class,
                shadowOf(chat.get()).getNextStartedActivity()).setup().get();
        Dialog terms = ShadowDialog.getLatestDialog();
        ((CheckBox) terms.findViewById(R.id.checkAgreement)).setChecked(true);
        terms.findViewById(android.R.id.button1).performClick();
        ((ViewGroup) profile.findViewById(R.id.signInButton)).getChildAt(0).performClick();
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent());
        chat.pause().resume();

        chat.get().addMessageButton.performClick();
        City_Create_Message_Activity create = Robolectric.buildActivity(City_Create_Message_Activity.class,
                shadowOf(chat.get()).getNextStartedActivity()).setup().get();
        String text = "Ice on the bridge " + System.nanoTime();
        create.messageInput.setText(text);
        create.findViewById(R.id.buttonOk).performClick();
        waitFor(create::isFinishing);

        // Back in the city list, the chat is opened again and loads its messages.
        chat.pause().stop().destroy();
        ActivityController<City_Messages_List_Activity> again = openCity(cities);
        waitFor(() -> shows(again.get(), text));
    }

    /** Taps the first city below the current-location row; builds the chat it starts. */
    private static ActivityController<City_Messages_List_Activity> openCity(Cities_List_Activity cities) {
        shadowOf(cities.citiesListView).populateItems();
        cities.citiesListView.getChildAt(1).performClick();
        return Robolectric.buildActivity(City_Messages_List_Activity.class,
                shadowOf(cities).getNextStartedActivity()).setup();
    }

    private static boolean shows(City_Messages_List_Activity chat, String text) {
        shadowOf(chat.listView).populateItems();
        ArrayList<View> found = new ArrayList<>();
        chat.listView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The replies come over HTTP from the stand-in and back to the main thread. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
