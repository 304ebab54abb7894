package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.rustore.sdk.pay.BillingStandIn;
import tat.example.ildar.seer.menu.Menu_Activity;
import tat.example.ildar.seer.menu.Pay_Activity_Ru;

/**
 * The app starts from the manifest's launcher intent on the map screen, and its menu button opens
 * the menu. On the 10th start (20th, ... 120th) a user without a subscription is offered one.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @After
    public void unpaidAgain() {
        // The subscription is set through a static call, so it is cleared here to keep it out of
        // the next test.
        BillingStandIn.setActiveSubscription(null);
    }

    @Test
    public void theMenuButtonOfTheStartScreenOpensTheMenu() throws Exception {
        server.StandInServer.start(server.StandInServer.PORT);
        Activity start = launch().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Only what the click starts counts.
        while (shadowOf(start).getNextStartedActivity() != null) {
            // Each round pops one intent started during start-up, such as an offer, and idles in
            // case that work started more; afterwards the next recorded start can only come from
            // the click.
            shadowOf(Looper.getMainLooper()).idle();
        }
        View menuButton = start.findViewById(R.id.buttonMenu);
        assertNotNull(menuButton);
        menuButton.performClick();

        Intent next = shadowOf(start).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Menu_Activity.class.getName(), next.getComponent().getClassName());
        // The recorded intent is not launched by itself; building the menu from it checks that the
        // menu opens from that intent and does not finish at once.
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class, next).setup().get();
        assertFalse(menu.isFinishing());
        assertNotNull(menu.findViewById(R.id.button9));
    }

    @Test
    public void ourAppsKeepsTheMenuOpenWhenNoAppCanOpenTheLink() {
        Context context = RuntimeEnvironment.getApplication();
        // No app on the device opens the link.
        shadowOf((Application) context).checkActivities(true);
        // With checkActivities on, starting an activity that nothing resolves throws
        // ActivityNotFoundException instead of being recorded, which is the case button9 meets
        // here.
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class,
                new Intent(context, Menu_Activity.class)).setup().get();
        menu.findViewById(R.id.button9).performClick();
        assertFalse(menu.isFinishing());
    }

    @Test
    public void theTenthStartOffersTheSubscriptionToAnUnpaidUserOnly() throws Exception {
        server.StandInServer.start(server.StandInServer.PORT);
        for (int start = 1; start <= 10; start++) {
            // Expected is true only when start equals 10: starts 1 to 9 must not offer, and the
            // 10th must.
            assertEquals("start " + start, start == 10, startOffersPremium());
        }
        BillingStandIn.setActiveSubscription("1_month_subscribe_150_rustore");
        // Once paid, the loop reaches the 20th start, a multiple of ten, and still must see no
        // offer.
        for (int start = 11; start <= 20; start++) {
            assertFalse("start " + start, startOffersPremium());
        }
    }

    @Test
    public void theAdLoadingDialogOfTheStartScreenShowsForASecondWithoutHoldingTheScreen() throws Exception {
        server.StandInServer.start(server.StandInServer.PORT);
        Main_Activity start = (Main_Activity) launch().get();
        // Up to 100 rounds of 50 ms real time, about five seconds, for the dialog field to be set
        // by work that lands on the main thread.
        for (int i = 0; i < 100 && start.loadingDialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.loadingDialog.isShowing());
        // No ad comes, so the dialog goes after its second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(start.loadingDialog.isShowing());
    }

    private static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup();
    }

    /** Starts the app, waits for the subscription check and closes it; whether it opened the offer. */
    private static boolean startOffersPremium() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        Main_Activity start = (Main_Activity) controller.get();
        // Waits, for at most about five seconds, until either flag is set, meaning the
        // subscription check has answered; after that it goes on with whatever was started.
        for (int i = 0; i < 100 && !start.subscriptionActive && !start.noSubscription; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        boolean offered = false;
        // Pops every recorded start; implicit intents with no component are skipped, and one start
        // of Pay_Activity_Ru anywhere in the list is enough.
        for (Intent next; (next = shadowOf(start).getNextStartedActivity()) != null; ) {
            offered |= next.getComponent() != null
                    && Pay_Activity_Ru.class.getName().equals(next.getComponent().getClassName());
        }
        // Tearing the activity down ends this start, so the next call builds a fresh instance.
        controller.pause().stop().destroy();
        return offered;
    }
}
