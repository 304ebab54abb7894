/*
 * Drives the city chat screens end to end with Robolectric against a local HTTP server started
 * once for the class. Each test begins from a city list built near fixed coordinates, which is
 * then waited on until it holds more than one row. openCity taps the first city row and builds the
 * chat it starts. signInAndWrite goes chat, alert, profile sign-in, back, and new message,
 * optionally with a picked image. Tests reopen chats or comments to see what the server returns,
 * point serverUrl at a "broken/" path or stop the server to check failure handling, and check
 * blocking and image display. waitFor polls every condition, advancing the looper and wall clock
 * for up to 15 seconds. The server's stored messages, the static city list, the "seer.signin.name"
 * property and ANDROID_ID are shared across tests.
 */
package tat.example.ildar.seer.cities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import tat.example.ildar.seer.DrivePictures;
import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

@RunWith(RobolectricTestRunner.class)
public class CityChatTest {

    /**
     * Rebuilt before every test; openCity reads its list view and the intents it starts.
     */
    private Cities_List_Activity cities;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; tests that stop it start it again in a finally block so
        // later tests still reach it.
        StandInServer.start(StandInServer.PORT);
    }

    /** The city list as the map screen opens it, near Kazan, for a user without a purchase. */
    @Before
    public void openCityList() throws Exception {
        // The chats load avatars through Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // lat and lon go as strings, server and paystatus as ints.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Cities_List_Activity.class);
        intent.putExtra("server", 1);
        intent.putExtra("lat", "55.79");
        intent.putExtra("lon", "49.12");
        intent.putExtra("paystatus", 0);
        cities = Robolectric.buildActivity(Cities_List_Activity.class, intent).setup().get();
        // Row 0 is the current-location row, so a size above one means at least one city has
        // loaded into the static list.
        waitFor(() -> Cities_List_Activity.cities.size() > 1);
    }

    @After
    public void signInDefaults() {
        // Cleared so later tests sign in without the name one test sets.
        System.clearProperty("seer.signin.name");
    }

    @Test
    public void aMessageWrittenInACityChatShowsInItsList() throws Exception {
        // The nanoTime suffix keeps the text unique, since messages written by earlier tests in
        // the class may still be listed.
        String text = "Ice on the bridge " + System.nanoTime();
        signInAndWrite(text);
        // Back in the city list, the chat is opened again and loads its messages.
        ActivityController<City_Messages_List_Activity> again = openCity();
        // A fresh chat activity, so the row can only come from a new load.
        waitFor(() -> rowWith(again.get().listView, text) != null);
    }

    @Test
    public void aCommentWrittenOnACityMessageShowsWhenItsCommentsLoadAgain() throws Exception {
        String text = "Roadworks on the ring " + System.nanoTime();
        Intent commentsIntent = writeAndOpenItsComments(text);
        ActivityController<City_Comments_List_Activity> comments =
                Robolectric.buildActivity(City_Comments_List_Activity.class, commentsIntent).setup();
        // The message text appearing means the comments screen has loaded its message.
        waitFor(() -> text.equals(comments.get().messageView.getText().toString()));

        comments.get().addCommentButton.performClick();
        String comment = "Detour via the embankment " + System.nanoTime();
        comments.get().commentEdit.setText(comment);
        // button1 is the positive button of the comment dialog.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        String sent = comments.get().getString(R.string.your_message_has_been_sended);
        // The sent toast is the only sign the post succeeded.
        waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));

        // The comments are opened again from the same message and load from the stand-in.
        comments.pause().stop().destroy();
        City_Comments_List_Activity again =
                Robolectric.buildActivity(City_Comments_List_Activity.class, commentsIntent).setup().get();
        waitFor(() -> rowWith(again.listView, comment) != null);
    }

    @Test
    public void aCommentTheServerFailsToSaveIsNotToldAsSent() throws Exception {
        String text = "Pothole on the ring " + System.nanoTime();
        City_Comments_List_Activity comments = Robolectric.buildActivity(City_Comments_List_Activity.class,
                writeAndOpenItsComments(text)).setup().get();
        waitFor(() -> text.equals(comments.messageView.getText().toString()));
        // The server answers the post with an error status.
        comments.serverUrl += "broken/";
        // Cleared so a toast from an earlier step cannot be the latest.
        ShadowToast.reset();
        comments.addCommentButton.performClick();
        comments.commentEdit.setText("Detour via the embankment " + System.nanoTime());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // There is no condition to wait for, since the sent toast should never come, so the loop
        // polls for 1.5 s, idling every 20 ms.
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(comments.getString(R.string.your_message_has_been_sended), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCityMessageThatIsNotSavedCanBeSentAgain() throws Exception {
        signInAndWrite("Hail on the bypass " + System.nanoTime());
        ActivityController<City_Messages_List_Activity> chat = openCity();
        // Waits for the load to end before tapping add.
        waitFor(() -> chat.get().progressBar.getVisibility() != View.VISIBLE);
        chat.get().addMessageButton.performClick();
        City_Create_Message_Activity create = Robolectric.buildActivity(City_Create_Message_Activity.class,
                shadowOf(chat.get()).getNextStartedActivity()).setup().get();
        create.messageInput.setText("Flooded underpass " + System.nanoTime());
        String server = create.serverUrl;
        // The server answers with an error status, then cannot be reached.
        create.serverUrl = server + "broken/";
        create.findViewById(R.id.buttonOk).performClick();
        // Both the progressVisible field and the bar must be cleared, meaning the request has
        // completed.
        waitFor(() -> !create.progressVisible && create.progressBar.getVisibility() != View.VISIBLE);
        // The URL is restored, then starting and stopping the server leaves nothing listening, so
        // the next attempt cannot connect.
        create.serverUrl = server;
        StandInServer.start(StandInServer.PORT).stop();
        try {
            create.findViewById(R.id.buttonOk).performClick();
            waitFor(() -> !create.progressVisible && create.progressBar.getVisibility() != View.VISIBLE);
            // A connection failure is told with toast_not_network.
            assertEquals(create.getString(R.string.toast_not_network), ShadowToast.getTextOfLatestToast());
        } finally {
            // In finally so later tests keep a running server.
            StandInServer.start(StandInServer.PORT);
        }
        // With the server back, the same message goes through and the screen finishes.
        create.findViewById(R.id.buttonOk).performClick();
        waitFor(create::isFinishing);
    }

    @Test
    public void anotherUsersProfileShowsTheirNameAndBlocksThem() throws Exception {
        String name = "Rita Roads " + System.nanoTime();
        // The signed-in name comes from this property, which is cleared after the test.
        System.setProperty("seer.signin.name", name);
        String text = "Fog on the highway " + System.nanoTime();
        signInAndWrite(text);

        // Another device opens the chat and taps the author's avatar.
        Context app = RuntimeEnvironment.getApplication();
        // A different ANDROID_ID makes the chat be viewed from another device than the author's.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "4242");
        ActivityController<City_Messages_List_Activity> chat = openCity();
        waitFor(() -> rowWith(chat.get().listView, text) != null);
        rowWith(chat.get().listView, text).findViewById(R.id.ava).performClick();
        Intent profileIntent = shadowOf(chat.get()).getNextStartedActivity();
        assertEquals(Other_Profile_Activity.class.getName(), profileIntent.getComponent().getClassName());
        ActivityController<Other_Profile_Activity> profile =
                Robolectric.buildActivity(Other_Profile_Activity.class, profileIntent).setup();
        TextView nameView = profile.get().findViewById(R.id.textView);
        waitFor(() -> name.equals(nameView.getText().toString()));

        // The report button offers report and block; the author is reported, then blocking keeps
        // them in the block list.
        String authorId = profile.get().userId;
        // Item 0 reports and waits for its toast; item 1 blocks, and the assertions right after
        // expect blocking to have taken effect without any wait.
        for (int item = 0; item < 2; item++) {
            profile.get().findViewById(R.id.report).performClick();
            ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // Creates the dialog list's child views so one can be clicked.
            shadowOf(items).populateItems();
            items.performItemClick(items.getChildAt(item), item, item);
            if (item == 0)
                waitFor(() -> app.getString(R.string.toast_report_sended).equals(ShadowToast.getTextOfLatestToast()));
        }
        assertTrue(app.getSharedPreferences("mysettings", Context.MODE_PRIVATE)
                .getStringSet("blockuserid", new HashSet<>()).contains(authorId));
        assertEquals(app.getString(R.string.blocked_user_text), nameView.getText().toString());

        // Back in the chat, the author's message is hidden.
        profile.pause().stop().destroy();
        // Pause and resume make the chat reload and show the blocked-message text in place of the
        // author's.
        chat.pause().resume();
        waitFor(() -> rowWith(chat.get().listView, app.getString(R.string.blocked_message_text)) != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked and the loaded images are decoded
    public void anImageAttachedToACityMessageOpensFullSizeFromTheChat() throws Exception {
        String text = "Pothole by the bus stop " + System.nanoTime();
        // true attaches a 400x300 red image picked from the gallery.
        signInAndWrite(text, true);
        ActivityController<City_Messages_List_Activity> chat = openCity();
        waitFor(() -> rowWith(chat.get().listView, text) != null);
        rowWith(chat.get().listView, text).findViewById(R.id.messageimage).performClick();
        Intent open = shadowOf(chat.get()).getNextStartedActivity();
        assertEquals(Open_Image_Activity.class.getName(), open.getComponent().getClassName());
        Open_Image_Activity image = Robolectric.buildActivity(Open_Image_Activity.class, open).setup().get();
        // The full image is the uploaded one, loaded from the stand-in.
        ImageView view = image.findViewById(R.id.fullImageView);
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The size must match the picked 400x300 image.
        assertEquals(400, shown.getWidth());
        assertEquals(300, shown.getHeight());
        // The centre pixel (200, 150) only has to be mostly red, with red above 200 and green
        // below 60, leaving room for JPEG loss at quality 90.
        assertTrue(Color.red(shown.getPixel(200, 150)) > 200 && Color.green(shown.getPixel(200, 150)) < 60);
    }

    @Test
    public void aPictureWithNoFileOnTheDeviceIsLeftOutAndTheMessageIsSent() throws Exception {
        signInAndWrite("Slush on the ramp " + System.nanoTime());
        // Registers DrivePictures under its authority, so the content uri returned by the gallery
        // below resolves to it.
        Robolectric.setupContentProvider(DrivePictures.class, DrivePictures.AUTHORITY);
        ActivityController<City_Messages_List_Activity> chat = openCity();
        waitFor(() -> chat.get().progressBar.getVisibility() != View.VISIBLE);
        chat.get().addMessageButton.performClick();
        City_Create_Message_Activity create = Robolectric.buildActivity(City_Create_Message_Activity.class,
                shadowOf(chat.get()).getNextStartedActivity()).setup().get();
        String text = "Black ice " + System.nanoTime();
        create.messageInput.setText(text);
        // The gallery answers with a cloud drive's picture.
        shadowOf(create.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        create.findViewById(R.id.buttonAttach).performClick();
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.parse("content://" + DrivePictures.AUTHORITY + "/ice")));
        // The image error toast is shown, yet the message without the picture can still be sent.
        waitFor(() -> create.getString(R.string.image_has_been_error_sended).equals(ShadowToast.getTextOfLatestToast()));
        create.findViewById(R.id.buttonOk).performClick();
        waitFor(create::isFinishing);
        ActivityController<City_Messages_List_Activity> again = openCity();
        waitFor(() -> rowWith(again.get().listView, text) != null);
    }

    @Test
    public void aCityChatOpenedWithoutANetworkStopsLoadingAndSaysSo() throws Exception {
        // Start then stop leaves the port unserved for the whole chat load.
        StandInServer.start(StandInServer.PORT).stop();
        try {
            ActivityController<City_Messages_List_Activity> chat = openCity();
            waitFor(() -> chat.get().progressBar.getVisibility() != View.VISIBLE);
            // A chat that cannot load says nothing_found_text.
            assertEquals(chat.get().getString(R.string.nothing_found_text), ShadowToast.getTextOfLatestToast());
        } finally {
            StandInServer.start(StandInServer.PORT);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked image is decoded and scaled
    public void aWidePictureAttachedToACityMessageKeepsItsShapeInThePreview() throws Exception {
        signInAndWrite("Snow on the bridge " + System.nanoTime());
        ActivityController<City_Messages_List_Activity> chat = openCity();
        chat.get().addMessageButton.performClick();
        City_Create_Message_Activity create = Robolectric.buildActivity(City_Create_Message_Activity.class,
                shadowOf(chat.get()).getNextStartedActivity()).setup().get();
        // 3000x1000 gives a width-to-height ratio of 3.
        pickImage(create, 3000, 1000);
        ImageView preview = create.findViewById(R.id.loadImage);
        // Waits until the preview is scaled so its width is 2048; the height should be near 683,
        // and 2048 / 683 ≈ 2.9985 lies within 0.01 of 3.
        waitFor(() -> preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() == 2048);
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertEquals(3.0, (double) shown.getWidth() / shown.getHeight(), 0.01);
    }

    private void signInAndWrite(String text) throws Exception {
        signInAndWrite(text, false);
    }

    /**
     * Opens a chat, signs in through the profile screen the chat leads to, and writes a message,
     * with an image (400x300, red) picked from the gallery if asked.
     */
    private void signInAndWrite(String text, boolean withImage) throws Exception {
        ActivityController<City_Messages_List_Activity> chat = openCity();
        waitFor(() -> chat.get().progressBar.getVisibility() != View.VISIBLE);
        // Writing needs a signed-in user: the alert leads to the profile screen, where the user
        // accepts the terms and signs in.
        chat.get().addMessageButton.performClick();
        // The positive button of the sign-in alert leads to the profile screen.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        My_Profile_Activity profile = Robolectric.buildActivity(My_Profile_Activity.class,
                shadowOf(chat.get()).getNextStartedActivity()).setup().get();
        Dialog terms = ShadowDialog.getLatestDialog();
        ((CheckBox) terms.findViewById(R.id.checkAgreement)).setChecked(true);
        terms.findViewById(android.R.id.button1).performClick();
        ((ViewGroup) profile.findViewById(R.id.signInButton)).getChildAt(0).performClick();
        // The sign-in screen's result is returned as RESULT_OK with an empty intent.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent());
        // Resuming lets the chat see the signed-in user, so the next add opens the message screen
        // instead of the alert.
        chat.pause().resume();

        chat.get().addMessageButton.performClick();
        City_Create_Message_Activity create = Robolectric.buildActivity(City_Create_Message_Activity.class,
                shadowOf(chat.get()).getNextStartedActivity()).setup().get();
        create.messageInput.setText(text);
        if (withImage)
            pickImage(create, 400, 300);
        create.findViewById(R.id.buttonOk).performClick();
        // The create screen finishing means the message was sent.
        waitFor(create::isFinishing);
        // Destroyed so the next openCity builds a new chat.
        chat.pause().stop().destroy();
    }

    /** Writes a message as a signed-in user; its comment button in the chat gives the intent it starts. */
    private Intent writeAndOpenItsComments(String text) throws Exception {
        signInAndWrite(text);
        ActivityController<City_Messages_List_Activity> chat = openCity();
        waitFor(() -> rowWith(chat.get().listView, text) != null);
        // The comment button of the message's own row.
        rowWith(chat.get().listView, text).findViewById(R.id.commentButton).performClick();
        return shadowOf(chat.get()).getNextStartedActivity();
    }

    /** The attach button opens the gallery; the user picks a new red picture there. */
    private static void pickImage(City_Create_Message_Activity create, int width, int height) throws Exception {
        // Granted before the tap, so the gallery pick is started rather than a permission request.
        shadowOf(create.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        create.findViewById(R.id.buttonAttach).performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "pothole.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The inserted MediaStore row has a _data path, read by the query below, where the JPEG is
        // then written.
        Uri uri = create.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        try (Cursor row = create.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            row.moveToFirst();
            file = new File(row.getString(0));
        }
        // The parent directory may not exist yet.
        file.getParentFile().mkdirs();
        Bitmap red = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the new image's uri as the gallery's result.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Taps the first city below the current-location row; builds the chat it starts. */
    private ActivityController<City_Messages_List_Activity> openCity() {
        // Creates the list's child views so a row can be clicked.
        shadowOf(cities.citiesListView).populateItems();
        // Child 1 is the first city below the current-location row.
        cities.citiesListView.getChildAt(1).performClick();
        return Robolectric.buildActivity(City_Messages_List_Activity.class,
                shadowOf(cities).getNextStartedActivity()).setup();
    }

    /** The list row that shows the text, or null. */
    private static View rowWith(ListView list, String text) {
        // Only child views that have been created are searched.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches any view whose text contains the string, ignoring case.
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty())
                return list.getChildAt(i);
        }
        return null;
    }

    /**
     * The replies come over HTTP from the stand-in and back to the main thread; the looper clock
     * moves on too, since Picasso hands its results over after a delay.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Moving both the looper clock and real time on each round lets background HTTP
            // replies arrive and Picasso's delayed results be delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Fails with an assertion error if the condition is still false after 15 seconds.
        assertTrue(condition.getAsBoolean());
    }
}
