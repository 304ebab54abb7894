/*
 * Robolectric tests that drive the profile and premium screens the way a user reaches them,
 * through Menu_Activity buttons found by their text. A StandInServer started once per class
 * answers the HTTP calls, and BillingStandIn decides whether the payment side reports an active
 * subscription. Profile tests must first go through signIn, which accepts the terms dialog and
 * completes the sign-in result. Replies reach the main looper asynchronously, so waitFor and idle
 * repeatedly drain that looper while sleeping in 20 ms steps.
 */
package tat.example.ildar.seer.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.rustore.sdk.pay.BillingStandIn;
import server.StandInServer;
import tat.example.ildar.seer.DrivePictures;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndPurchaseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(StandInServer.PORT);
    }

    @After
    public void unpaidAgain() {
        // Cleared after every test, so a subscription set by one test cannot make a later premium
        // screen finish at once as paid.
        BillingStandIn.setActiveSubscription(null);
    }

    @Test
    public void aNewNameIsSavedAndShownWhenTheProfileIsOpenedAgain() throws Exception {
        Intent profileIntent = fromMenu("Profile");
        My_Profile_Activity profile = signIn(profileIntent);

        // The nanoTime suffix, taken modulo 100000, gives names from Driver 0 to Driver 99999, so
        // a name stored by an earlier run is unlikely to match.
        String name = "Driver " + System.nanoTime() % 100000;
        // Clicking the nickname opens the rename dialog; button1 is that dialog's positive button.
        profile.nickView.performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.editName)).setText(name);
        nameDialog.findViewById(android.R.id.button1).performClick();
        waitFor(() -> name.equals(profile.nickView.getText().toString()));

        // A fresh instance built from the same intent has its own views, so the name it shows must
        // come from what was saved, not from the first instance.
        My_Profile_Activity reopened = Robolectric.buildActivity(My_Profile_Activity.class, profileIntent).setup().get();
        waitFor(() -> name.equals(reopened.nickView.getText().toString()));
        assertEquals(name, reopened.nickView.getText().toString());
    }

    @Test
    public void aProfilePictureWithNoFileOnTheDeviceIsNotSentAndTheUserIsTold() throws Exception {
        My_Profile_Activity profile = signIn(fromMenu("Profile"));
        // The gallery answers with a cloud drive's picture.
        Robolectric.setupContentProvider(DrivePictures.class, DrivePictures.AUTHORITY);
        // Granted up front so the avatar click starts the picker for a result, which the next
        // statement takes and answers.
        shadowOf(profile.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO");
        profile.avatarView.performClick();
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.parse("content://" + DrivePictures.AUTHORITY + "/face")));
        // Passing means the error toast appeared; the picture with no local file must not be
        // reported as sent.
        waitFor(() -> profile.getString(R.string.image_has_been_error_sended).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theSubscriptionIsRecognisedOnlyWhenThePaymentServiceHasOne() throws Exception {
        // Unpaid: the screen stays for a purchase with the store's prices, and a subscribe click
        // buys nothing (the payment service cannot be reached).
        Pay_Activity_Ru unpaid = Robolectric.buildActivity(Pay_Activity_Ru.class, fromMenu("Premium: no ads")).setup().get();
        // A fixed half-second drain, not a condition wait, lets the prices load before they are
        // read.
        idle(500);
        assertEquals("800 ₽", unpaid.price1YearTextView.getText().toString());
        assertEquals("-55%", unpaid.salePercentTextView.getText().toString());
        // The click must leave the screen open and the stored subscription flag false.
        unpaid.subscribeButton.performClick();
        idle(500);
        assertFalse(unpaid.isFinishing());
        assertFalse(subscribed());

        // With this product reported as active, a new premium screen is expected to finish by
        // itself without any click.
        BillingStandIn.setActiveSubscription("1_year_subscribe_800_rustore");
        Pay_Activity_Ru paid = Robolectric.buildActivity(Pay_Activity_Ru.class, fromMenu("Premium: no ads")).setup().get();
        waitFor(paid::isFinishing);
        assertTrue(subscribed());
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
        // The default of 0 makes a missing payStat extra fail the check instead of passing.
        assertEquals(1, shadowOf(paid).getResultIntent().getIntExtra("payStat", 0));
    }

    /** The profile screen, where the user accepts the terms and signs in. */
    private static My_Profile_Activity signIn(Intent profileIntent) throws InterruptedException {
        // setup() runs the activity through create, start and resume, so the terms dialog is
        // already showing when it is fetched.
        My_Profile_Activity profile = Robolectric.buildActivity(My_Profile_Activity.class, profileIntent).setup().get();
        // The terms come first; then the user signs in with the sign-in screen.
        Dialog terms = ShadowDialog.getLatestDialog();
        ((CheckBox) terms.findViewById(R.id.checkAgreement)).setChecked(true);
        terms.findViewById(android.R.id.button1).performClick();
        // A tap lands on the sign-in button's inner button.
        ((ViewGroup) profile.findViewById(R.id.signInButton)).getChildAt(0).performClick();
        // The sign-in screen (the sign-in stand-in) answers with its account.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent());
        // Sign-in must be recorded synchronously by the result; only the profile reply is waited
        // for.
        assertTrue(profile.signedIn);
        // The new profile is stored once its reply has come (the reply empties userName).
        waitFor(() -> "".equals(profile.userName));
        return profile;
    }

    /** Opens the menu and clicks its button with the given text; returns the intent it starts. */
    private static Intent fromMenu(String buttonText) {
        // Only the intent is returned; the target activity is not built here, so callers construct
        // it themselves. If no view carries the text, get(0) throws and the test fails.
        Context context = RuntimeEnvironment.getApplication();
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class,
                new Intent(context, Menu_Activity.class)).setup().get();
        ArrayList<View> found = new ArrayList<>();
        menu.getWindow().getDecorView().findViewsWithText(found, buttonText, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    private static boolean subscribed() {
        // Reads the flag the premium screen stores; false when it was never written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE)
                .getBoolean("subscription", false);
    }

    /**
     * Drains the main looper for the whole time regardless of state, for checks that something did
     * not happen.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The replies come over HTTP from the stand-in and back to the main thread. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The final assert evaluates the condition again, so a condition that never held within 15
        // seconds fails the test; one met after three rounds returns after about 60 ms.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
