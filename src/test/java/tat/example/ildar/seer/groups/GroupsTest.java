package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import tat.example.ildar.seer.DrivePictures;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageView decodes the picked image's content URI
public class GroupsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        StandInServer.start(StandInServer.PORT);
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The profile screen: accept the terms it asks for, sign in (the sign-in stand-in answers
        // any result), and wait until the profile it creates on the server is loaded back.
        Intent intent = new Intent(context, My_Profile_Activity.class).putExtra("server", 1);
        My_Profile_Activity profile = Robolectric.buildActivity(My_Profile_Activity.class, intent).setup().get();
        acceptDialog(R.id.checkAgreement);
        profile.signInButton.getChildAt(0).performClick(); // the button inside Play services' SignInButton
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent());
        waitFor(() -> profile.nickView.getText().toString().equals(
                com.google.android.gms.auth.api.signin.SignInStandIn.DEFAULT_NAME));
    }

    @Test
    public void aCreatedGroupIsShownInTheGroupsList() throws Exception {
        createGroupFromTheList("Bridge " + System.nanoTime() % 100000);
    }

    @Test
    public void aPictureWithNoFileOnTheDeviceIsNotTakenAsTheGroupsImage() throws Exception {
        Intent intent = new Intent(context, Groups_List_Activity.class).putExtra("server", 1)
                .putExtra("lat", "55.79").putExtra("lon", "49.12");
        Groups_List_Activity groups = Robolectric.buildActivity(Groups_List_Activity.class, intent).setup().get();
        waitFor(() -> groups.createRadioCheck == 1);
        groups.findViewById(R.id.createGroupButton).performClick();
        Group_Create_Activity create = Robolectric.buildActivity(Group_Create_Activity.class,
                shadowOf(groups).getNextStartedActivity()).setup().get();
        // The gallery answers with a cloud drive's picture.
        Robolectric.setupContentProvider(DrivePictures.class, DrivePictures.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        create.findViewById(R.id.buttonAddImage).performClick();
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.parse("content://" + DrivePictures.AUTHORITY + "/bridge")));
        assertNull(create.imagePath);
        waitFor(() -> create.getString(R.string.image_has_been_error_sended).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aMessagePostedInAGroupShowsInItsMessageList() throws Exception {
        // Its hashtag is none of the group's (it has none yet): the text is posted as it is.
        postInAFollowedGroup("#jam Police car at the exit to the airport " + System.nanoTime() % 100000);
    }

    @Test
    public void aMessagePostedInAFollowedGroupShowsInTheFeed() throws Exception {
        String text = postInAFollowedGroup();
        RecyclerView list = openTheFeed();
        waitFor(() -> rowWith(list, text) != null);
    }

    @Test
    public void theFeedLeavesOutThePostsOfAGroupTheUserNoLongerFollows() throws Exception {
        String followed = postInAFollowedGroup();
        messagesController = null;
        String left = postInAFollowedGroup();
        // The second group is unfollowed from its header; reopened, it counts no follower.
        Intent open = messagesController.get().getIntent();
        RecyclerView header = laidOut(messagesController.get().findViewById(R.id.lvMainNew));
        header.findViewById(R.id.followButton).performClick();
        messagesController.pause().stop();
        RecyclerView again = Robolectric.buildActivity(Group_Messages_List_Activity.class, open).setup().get()
                .findViewById(R.id.lvMainNew);
        waitFor(() -> rowWith(again, context.getString(R.string.text_view_followers_count) + " 0") != null);

        RecyclerView list = openTheFeed();
        waitFor(() -> rowWith(list, followed) != null);
        assertNull(rowWith(list, left));
    }

    @Test
    public void aLikeAndAnUnlikeInTheFeedAreCountedWithNoErrorOnTheirReplies() throws Exception {
        withNoErrorOnOtherThreads(() -> {
            String text = postInAFollowedGroup();
            RecyclerView list = openTheFeed();
            waitFor(() -> rowWith(list, text) != null);
            rowWith(list, text).findViewById(R.id.likeButton).performClick();
            // The feed opened again counts the like from the server; a second tap takes it back.
            RecyclerView liked = openTheFeed();
            waitFor(() -> rowWith(liked, text) != null
                    && ((TextView) rowWith(liked, text).findViewById(R.id.likeCount)).getText().toString().equals("1"));
            rowWith(liked, text).findViewById(R.id.likeButton).performClick();
            RecyclerView unliked = openTheFeed();
            waitFor(() -> rowWith(unliked, text) != null
                    && ((TextView) rowWith(unliked, text).findViewById(R.id.likeCount)).getText().toString().isEmpty());
        });
    }

    /** Steps of a test that throw what they meet. */
    interface Steps {
        void run() throws Exception;
    }

    /**
     * Runs the steps, then checks that no other thread (OkHttp's, where the reply callbacks run)
     * failed meanwhile.
     */
    static void withNoErrorOnOtherThreads(Steps steps) throws Exception {
        ArrayList<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            steps.run();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertTrue(uncaught.toString(), uncaught.isEmpty());
    }

    /** The city list's feed button opens the feed, which loads its posts from the server. */
    private RecyclerView openTheFeed() {
        Intent intent = new Intent(context, Cities_List_Activity.class).putExtra("server", 1)
                .putExtra("lat", "55.79").putExtra("lon", "49.12").putExtra("paystatus", 0);
        Cities_List_Activity cities = Robolectric.buildActivity(Cities_List_Activity.class, intent).setup().get();
        cities.findViewById(R.id.feedsButton).performClick();
        Feed_Posts_List_Activity feed = Robolectric.buildActivity(Feed_Posts_List_Activity.class,
                shadowOf(cities).getNextStartedActivity()).setup().get();
        return feed.findViewById(R.id.lvMainNew);
    }

    @Test
    public void aCommentWrittenOnAGroupMessageShowsInItsComments() throws Exception {
        String text = postInAFollowedGroup();
        Group_Messages_List_Activity messages = messagesController.get();
        RecyclerView list = messages.findViewById(R.id.lvMainNew);
        Group_Comments_List_Activity comments = commentsOf(messages, list, text);
        Intent open = comments.getIntent();
        messagesController.pause().stop();
        writeAComment(comments, "They left ten minutes ago " + System.nanoTime() % 100000);

        // Back in the group, the message counts its comment.
        comments.onBackPressed();
        waitFor(comments::isFinishing);
        shadowOf(messages).receiveResult(open, shadowOf(comments).getResultCode(), shadowOf(comments).getResultIntent());
        messagesController.restart().start().resume();
        waitFor(() -> {
            View row = rowWith(list, text); // the list reloads
            return row != null && ((TextView) row.findViewById(R.id.commentCount)).getText().toString().equals("1");
        });
    }

    @Test
    public void aCommentTheServerFailsToSaveIsNotToldAsSent() throws Exception {
        String text = postInAFollowedGroup();
        Group_Messages_List_Activity messages = messagesController.get();
        Group_Comments_List_Activity comments = commentsOf(messages, messages.findViewById(R.id.lvMainNew), text);
        // The server answers the post with an error status.
        comments.serverBaseUrl += "broken/";
        ShadowToast.reset();
        comments.findViewById(R.id.addCommentChat).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editcomment)).setText("Still there " + System.nanoTime() % 100000);
        dialog.findViewById(android.R.id.button1).performClick();
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(comments.getString(R.string.your_message_has_been_sended), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withAPostBlockedInTheFeedAMessagesCommentsOpenFromTheFeedAndFromTheGroup() throws Exception {
        withNoErrorOnOtherThreads(() -> {
            String blocked = postInAFollowedGroup();
            messagesController = null; // the other post in another group
            String text = postInAFollowedGroup();
            Group_Messages_List_Activity group = messagesController.get();
            RecyclerView feed = openTheFeed();
            waitFor(() -> rowWith(feed, blocked) != null && rowWith(feed, text) != null);
            rowWith(feed, blocked).findViewById(R.id.menu).performClick();
            ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            shadowOf(items).populateItems();
            items.performItemClick(items.getChildAt(1), 1, 1); // block

            // The other post's comments, opened from the feed, take a comment; opened from the
            // group, they show the message and the comment.
            String comment = "Cleared now " + System.nanoTime() % 100000;
            writeAComment(commentsOf((Activity) feed.getContext(), feed, text), comment);
            Group_Comments_List_Activity fromGroup = commentsOf(group, group.findViewById(R.id.lvMainNew), text);
            waitFor(() -> shows(fromGroup, comment));
        });
    }

    /** The comments of the list's message, opened from its row; returned once they show the message. */
    private static Group_Comments_List_Activity commentsOf(Activity from, RecyclerView list, String text) throws Exception {
        rowWith(list, text).findViewById(R.id.commentButton).performClick();
        Group_Comments_List_Activity comments = Robolectric.buildActivity(Group_Comments_List_Activity.class,
                shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> comments.messageView.getText().toString().equals(text));
        return comments;
    }

    /** The comments screen's add button asks for the comment; waits until their list shows it. */
    private static void writeAComment(Group_Comments_List_Activity comments, String comment) throws Exception {
        comments.findViewById(R.id.addCommentChat).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editcomment)).setText(comment);
        dialog.findViewById(android.R.id.button1).performClick();
        waitFor(() -> shows(comments, comment));
    }

    private static boolean shows(Group_Comments_List_Activity comments, String comment) {
        shadowOf(comments.commentListView).populateItems();
        ArrayList<View> found = new ArrayList<>();
        comments.commentListView.findViewsWithText(found, comment, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private ActivityController<Group_Messages_List_Activity> messagesController;

    @Test
    public void cancellingADraftClosesTheWriteScreenWithNothingToUpdate() throws Exception {
        Group_Create_Message_Activity create = openTheWriteScreen();
        create.findViewById(R.id.buttonCancel).performClick();
        assertTrue(create.isFinishing());
        assertEquals("false", shadowOf(create).getResultIntent().getStringExtra("updatemessage"));
    }

    @Test
    public void aPictureFromTheGalleryIsPreviewedSentAndShown() throws Exception {
        String text = postInAFollowedGroup("Roadworks on the left lane " + System.nanoTime() % 100000, create -> {
            pickPictures(create, galleryPicture(create, "roadworks.jpg"));
            assertEquals(View.VISIBLE, create.loadedContentImageView1.getVisibility());
        });
        assertEquals(View.VISIBLE, messageRow(text).findViewById(R.id.messageimage1).getVisibility());
    }

    @Test
    public void twoPicturesPickedTogetherInTheGalleryArePreviewedSentAndShown() throws Exception {
        String text = postInAFollowedGroup("Queue at the toll gate " + System.nanoTime() % 100000, create -> {
            pickPictures(create, galleryPicture(create, "toll_1.jpg"), galleryPicture(create, "toll_2.jpg"));
            assertEquals(View.VISIBLE, create.loadedContentImageView1.getVisibility());
            assertEquals(View.VISIBLE, create.loadedContentImageView2.getVisibility());
        });
        assertEquals(View.VISIBLE, messageRow(text).findViewById(R.id.messageimage2).getVisibility());
    }

    @Test
    public void picturesTooLargeToSendLeaveTheMessageToBeWrittenAndSent() throws Exception {
        postInAFollowedGroup("Hail on the ring road " + System.nanoTime() % 100000, create -> {
            pickPictures(create, largeGalleryPicture(create, "hail_1.jpg"), largeGalleryPicture(create, "hail_2.jpg"));
            assertEquals(create.getString(R.string.too_large_uploading_file), ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void aMessageWithAVideoIsSentAndShowsIt() throws Exception {
        String text = postInAFollowedGroup("Flooded underpass " + System.nanoTime() % 100000, this::pickAVideo);
        assertEquals(View.VISIBLE, messageRow(text).findViewById(R.id.exoPlayerlinear).getVisibility());
    }

    @Test
    public void aPictureOfAMessageOpensFullSize() throws Exception {
        String text = postInAFollowedGroup("Truck on its side " + System.nanoTime() % 100000, create -> pickPictures(create,
                Uri.fromFile(picture(new File(create.getFilesDir(), "truck_1.jpg"))),
                Uri.fromFile(picture(new File(create.getFilesDir(), "truck_2.jpg")))));
        Group_Messages_List_Activity messages = messagesController.get();
        messageRow(text).findViewById(R.id.messageimage1).performClick();
        Group_Open_Content_Activity content = Robolectric.buildActivity(Group_Open_Content_Activity.class,
                shadowOf(messages).getNextStartedActivity()).setup().get();
        String count = content.countTextView.getText().toString(); // "1 of 2"
        assertTrue(count, count.startsWith("1 ") && count.endsWith(" 2"));
        // The first page's progress bar goes once it shows the uploaded picture, loaded from the stand-in.
        RecyclerView pages = (RecyclerView) content.viewPager.getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0
                && pages.getChildAt(0).findViewById(R.id.progressBar).getVisibility() == View.INVISIBLE);
        Bitmap shown = ((BitmapDrawable) ((ImageView) pages.getChildAt(0).findViewById(R.id.imageViewMain)).getDrawable()).getBitmap();
        assertEquals(400, shown.getWidth());
        assertEquals(300, shown.getHeight());
        assertTrue(Color.red(shown.getPixel(200, 150)) > 200 && Color.green(shown.getPixel(200, 150)) < 60);
    }

    @Test
    public void aGroupsOlderMessagesShowAfterScrollingToTheEnd() throws Exception {
        openANewGroup();
        Group_Messages_List_Activity group = messagesController.get();
        // 34 messages, posted as the write screen posts them; a page holds 30.
        String run = " " + System.nanoTime() % 100000;
        OkHttpClient client = new OkHttpClient();
        for (int i = 1; i <= 34; i++) {
            JSONArray draft = post(client, "groups/messages/pre_create_message.php", new MultipartBody.Builder()
                    .addFormDataPart("user_id", group.getUserId()).addFormDataPart("group_id", group.groupId)
                    .addFormDataPart("group_name", group.groupName).addFormDataPart("admin_message", "0")
                    .addFormDataPart("media_server", "http://localhost:8765/"));
            post(client, "groups/messages/create_message.php", new MultipartBody.Builder()
                    .addFormDataPart("user_id", group.getUserId()).addFormDataPart("group_id", group.groupId)
                    .addFormDataPart("message_id", draft.getJSONObject(0).getString("mes_id"))
                    .addFormDataPart("text_message", "Slow traffic, report " + (i < 10 ? "0" : "") + i + run)
                    .addFormDataPart("theme_message", "0").addFormDataPart("image_count", "0")
                    .addFormDataPart("video_status", ""));
        }
        messagesController.pause().stop().destroy();
        messagesController = Robolectric.buildActivity(Group_Messages_List_Activity.class, group.getIntent()).setup();
        RecyclerView list = messagesController.get().findViewById(R.id.lvMainNew);
        waitFor(() -> rowWith(list, "report 34" + run) != null);
        // Scrolled to the end, the list shows the oldest message.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return rowWith(list, "report 01" + run) != null;
        });
    }

    /** The open group's message list row that shows the text. */
    private View messageRow(String text) {
        return rowWith(messagesController.get().findViewById(R.id.lvMainNew), text);
    }

    private static JSONArray post(OkHttpClient client, String path, MultipartBody.Builder form) throws Exception {
        Request request = new Request.Builder().url("http://localhost:8765/" + path)
                .post(form.setType(MultipartBody.FORM).build()).build();
        try (Response response = client.newCall(request).execute()) {
            return new JSONArray(response.body().string());
        }
    }

    @Test
    public void aHashtagAddedToAGroupShowsInItsListWithThePlaceSetOnItsMap() throws Exception {
        openANewGroup();
        addAHashtagWithAPlace("jam", 55.80123, 49.13456);
    }

    @Test
    public void aMessageWithAHashtagAndAPoliceSignPutsAPolicePatrolAtTheHashtagsPlace() throws Exception {
        // Far from the other tests' markers.
        openANewGroup();
        addAHashtagWithAPlace("ring_road", 57.62652, 39.89371).onBackPressed();
        messagesController.restart().start().resume();
        postInAFollowedGroup("#ring_road \uD83D\uDE94 two cars at the bridge " + System.nanoTime() % 100000);

        Main_Activity start = mapAt(57.62652, 39.89371);
        waitFor(() -> !start.map.markers.isEmpty());
        com.google.android.gms.maps.model.f marker = start.map.markers.get(0);
        assertEquals(57.62652, marker.position.latitude, 1e-9);
        assertEquals(39.89371, marker.position.longitude, 1e-9);
        start.map.markerClickListener.onMarkerClick(marker);
        waitFor(() -> !start.markerInfoLoading);
        assertEquals(context.getString(R.string.marker_mobile_dps), ((TextView) start.findViewById(R.id.nameSheet)).getText().toString());
    }

    @Test
    public void aMessageWithAHashtagThatBeginsWithAnotherOfTheGroupsHashtagsIsPosted() throws Exception {
        openANewGroup();
        addAHashtagWithAPlace("bridge", 56.12345, 40.41234).onBackPressed();
        messagesController.restart().start().resume();
        addAHashtagWithAPlace("bridge_ramp", 56.13345, 40.42234).onBackPressed();
        messagesController.restart().start().resume();
        // One '#' that names both; the write screen offers the hashtags that have a place.
        postInAFollowedGroup("#bridge_ramp two cars stuck " + System.nanoTime() % 100000,
                create -> waitFor(() -> create.stringTable.length == 2));
    }

    @Test
    public void aRenamedHashtagShowsUnderItsNewNameInItsList() throws Exception {
        openANewGroup();
        ListView list = addAHashtag("bridge").findViewById(R.id.lvMainCommunity);
        hashTagRow(list, "#bridge").findViewById(R.id.hashTagChangeNameButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editName)).setText("#old_bridge"); // the dialog starts with "#bridge"
        dialog.findViewById(android.R.id.button1).performClick();
        waitFor(() -> hashTagRow(list, "#old_bridge") != null);
        // The list loads twice (before and after the rename is stored), and a late first load can
        // add the old name back; opened again, the list holds the new name only.
        ListView again = Robolectric.buildActivity(Group_HashTags_List_Activity.class,
                hashTagsController.get().getIntent()).setup().get().findViewById(R.id.lvMainCommunity);
        waitFor(() -> hashTagRow(again, "#old_bridge") != null && hashTagRow(again, "#bridge") == null);
    }

    /**
     * The admin's group menu opens the group's hashtag list (in hashTagsController); its add
     * button names a new hashtag, its row's place button opens the hashtag's map, and the map's
     * OK saves the centre the user moved it to. Returns the list once its row shows the place.
     */
    private Group_HashTags_List_Activity addAHashtagWithAPlace(String name, double lat, double lon) throws Exception {
        Group_HashTags_List_Activity hashTags = addAHashtag(name);
        ListView list = hashTags.findViewById(R.id.lvMainCommunity);

        // Its place: the map opens at the group's place; the user moves it and saves the centre.
        hashTagRow(list, "#" + name).findViewById(R.id.hashTagLocationButton).performClick();
        Intent open = shadowOf(hashTags).getNextStartedActivity();
        hashTagsController.pause().stop();
        Group_HashTag_Map_Activity map = Robolectric.buildActivity(Group_HashTag_Map_Activity.class, open).setup().get();
        waitFor(() -> map.map != null);
        map.map.h(com.google.android.gms.maps.a.b(new com.google.android.gms.maps.model.LatLng(lat, lon), 14f));
        map.findViewById(R.id.buttonOk).performClick();
        waitFor(map::isFinishing);

        hashTagsController.restart().start().resume();
        waitFor(() -> {
            View row = hashTagRow(list, "#" + name);
            return row != null
                    && ((TextView) row.findViewById(R.id.hashTagLatTextView)).getText().toString().equals(String.valueOf(lat).substring(0, 6))
                    && ((TextView) row.findViewById(R.id.hashTagLonTextView)).getText().toString().equals(String.valueOf(lon).substring(0, 6));
        });
        return hashTags;
    }

    /** The admin's group menu opens the group's hashtag list (in hashTagsController), whose add
     * button names a new hashtag; returns the list once it shows the hashtag. */
    private Group_HashTags_List_Activity addAHashtag(String name) throws Exception {
        Group_Messages_List_Activity messages = messagesController.get();
        RecyclerView messageList = messages.findViewById(R.id.lvMainNew);
        waitFor(() -> laidOut(messageList).findViewById(R.id.groupMenuButton) != null);
        messageList.findViewById(R.id.groupMenuButton).performClick();
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(items).populateItems();
        items.performItemClick(items.getChildAt(1), 1, 1);
        hashTagsController = Robolectric.buildActivity(Group_HashTags_List_Activity.class,
                shadowOf(messages).getNextStartedActivity()).setup();
        messagesController.pause().stop();
        Group_HashTags_List_Activity hashTags = hashTagsController.get();

        hashTags.findViewById(R.id.newHasTagButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editName)).setText(name);
        dialog.findViewById(android.R.id.button1).performClick();
        ListView list = hashTags.findViewById(R.id.lvMainCommunity);
        waitFor(() -> hashTagRow(list, "#" + name) != null);
        return hashTags;
    }

    private ActivityController<Group_HashTags_List_Activity> hashTagsController;

    /** The hashtag list's row that shows the name, or null. */
    private static View hashTagRow(ListView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.hashTagNameTextView)).getText().toString().equals(name))
                return row;
        }
        return null;
    }

    private Intent write;

    /**
     * A group (a new one unless its messages screen is open in messagesController), followed from
     * its messages screen, and its write screen opened from there, once the draft's id has come.
     */
    private Group_Create_Message_Activity openTheWriteScreen() throws Exception {
        // The group's row in the list opens its messages; follow it, then write.
        if (messagesController == null)
            openANewGroup();
        Group_Messages_List_Activity messages = messagesController.get();
        RecyclerView list = messages.findViewById(R.id.lvMainNew);
        waitFor(() -> laidOut(list).findViewById(R.id.followButton) != null);
        list.findViewById(R.id.followButton).performClick();
        messages.findViewById(R.id.addMessageChat).performClick();
        write = shadowOf(messages).getNextStartedActivityForResult().intent;
        messagesController.pause().stop();

        Group_Create_Message_Activity create = Robolectric.buildActivity(Group_Create_Message_Activity.class, write)
                .setup().get();
        waitFor(() -> create.messageId != null); // the draft's id, asked for when the screen opens
        return create;
    }

    /** A new group from the list, its messages screen opened from its row (in messagesController). */
    private void openANewGroup() throws Exception {
        Groups_List_Activity groups = createGroupFromTheList("Ring road " + System.nanoTime() % 100000);
        groupRow.performClick();
        messagesController = Robolectric.buildActivity(
                Group_Messages_List_Activity.class, shadowOf(groups).getNextStartedActivity()).setup();
    }

    private String postInAFollowedGroup() throws Exception {
        return postInAFollowedGroup("Police car at the exit to the airport " + System.nanoTime() % 100000);
    }

    private String postInAFollowedGroup(String text) throws Exception {
        return postInAFollowedGroup(text, create -> { });
    }

    /** What the user attaches on the write screen, waiting until it is uploaded. */
    private interface Attachment {
        void attachTo(Group_Create_Message_Activity create) throws Exception;
    }

    /**
     * A message written in a followed group (see openTheWriteScreen), its attachment first, then
     * its text; returns the text once its message list shows it.
     */
    private String postInAFollowedGroup(String text, Attachment attachment) throws Exception {
        Group_Create_Message_Activity create = openTheWriteScreen();
        Group_Messages_List_Activity messages = messagesController.get();
        RecyclerView list = messages.findViewById(R.id.lvMainNew);
        attachment.attachTo(create);
        EditText edit = create.findViewById(R.id.editText);
        assertTrue(edit.isEnabled() && create.findViewById(R.id.buttonAddMessage).isEnabled());
        edit.setText(text);
        create.findViewById(R.id.buttonAddMessage).performClick();
        waitFor(create::isFinishing);

        shadowOf(messages).receiveResult(write, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        messagesController.restart().start().resume();
        waitFor(() -> rowWith(list, text) != null);
        return text;
    }

    View groupRow;

    /**
     * The groups list's create button, the create screen filled in (a wall open to followers) and
     * saved, back to the list:
     * returns the list once it shows the new group (its row in groupRow).
     */
    Groups_List_Activity createGroupFromTheList(String title) throws Exception {
        Intent intent = new Intent(context, Groups_List_Activity.class).putExtra("server", 1)
                .putExtra("lat", "55.79").putExtra("lon", "49.12");
        ActivityController<Groups_List_Activity> groups = Robolectric.buildActivity(Groups_List_Activity.class, intent).setup();
        // The create button opens the create screen once the server has confirmed the account.
        waitFor(() -> groups.get().createRadioCheck == 1);
        groups.get().findViewById(R.id.createGroupButton).performClick();
        Intent started = shadowOf(groups.get()).getNextStartedActivity();
        groups.pause().stop();

        Group_Create_Activity create = Robolectric.buildActivity(Group_Create_Activity.class, started).setup().get();
        create.<EditText>findViewById(R.id.editTitleText).setText(title);
        create.<EditText>findViewById(R.id.editSnippetText).setText("Cameras and police on the bridge and its ramps");
        create.<CheckBox>findViewById(R.id.userAgrementChekBox).setChecked(true);
        create.<CheckBox>findViewById(R.id.openWallChekBox).setChecked(true); // followers write too
        pickImage(create);
        create.findViewById(R.id.buttonOk).performClick();
        waitFor(create::isFinishing);

        groups.restart().start().resume();
        ListView list = groups.get().findViewById(R.id.lvMainCommunity);
        waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                groupRow = list.getAdapter().getView(i, null, list);
                if (((TextView) groupRow.findViewById(R.id.cityName)).getText().toString().equals(title))
                    return true;
            }
            return false;
        });
        return groups.get();
    }

    /** The map screen, the app's launcher, with the user at a place (the device reports it). */
    private Main_Activity mapAt(double lat, double lon) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Main_Activity start = (Main_Activity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        return start;
    }

    /** The row of the list that shows the text, or null. */
    static View rowWith(RecyclerView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty())
                return list.getChildAt(i);
        }
        return null;
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /** The gallery: the add-image button's picker answers with a picture file on this device. */
    private void pickImage(Group_Create_Activity create) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        create.findViewById(R.id.buttonAddImage).performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryPicture(create, "bridge.jpg")));
    }

    /**
     * The add-image button's gallery answers with the pictures: one in data, several picked
     * together in clipData. The user waits until their progress bars are gone.
     */
    private static void pickPictures(Group_Create_Message_Activity create, Uri... pictures) throws Exception {
        create.findViewById(R.id.addImageButton).performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        Intent result = new Intent().setData(pictures[0]);
        if (pictures.length > 1) {
            ClipData picked = ClipData.newRawUri("", pictures[0]);
            for (int i = 1; i < pictures.length; i++)
                picked.addItem(new ClipData.Item(pictures[i]));
            result = new Intent();
            result.setClipData(picked);
        }
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, result);
        waitFor(() -> create.progressBar1.getVisibility() != View.VISIBLE
                && create.progressBar2.getVisibility() != View.VISIBLE);
    }

    /** A picture in the device's gallery (its media store), as a content URI. */
    private static Uri galleryPicture(Context context, String name) throws Exception {
        Uri uri = mediaEntry(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, "image/jpeg");
        picture(mediaFile(context, uri));
        return uri;
    }

    /** A picture in the device's gallery, over the 5,000,000 bytes the write screen sends. */
    private static Uri largeGalleryPicture(Context context, String name) throws Exception {
        Uri uri = galleryPicture(context, name);
        try (OutputStream out = new FileOutputStream(mediaFile(context, uri), true)) {
            out.write(new byte[5_000_000]);
        }
        return uri;
    }

    /**
     * The add-video button's gallery answers with a video of this device (5.5 MB, so it is
     * compressed first; its first frame is a picture); the user waits for its video sign.
     */
    private void pickAVideo(Group_Create_Message_Activity create) throws Exception {
        shadowOf(create.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        create.findViewById(R.id.addVideoButton).performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        Uri uri = mediaEntry(create, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "underpass.mp4", "video/mp4");
        File file = mediaFile(create, uri);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[5_500_000]);
        }
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(file.getPath()), 5,
                BitmapFactory.decodeFile(picture(new File(create.getFilesDir(), "frame.jpg")).getPath()));
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> create.videoSymbol1.getVisibility() == View.VISIBLE);
    }

    /** A new entry of the device's media store. */
    private static Uri mediaEntry(Context context, Uri collection, String name, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        return context.getContentResolver().insert(collection, values);
    }

    /** The file behind a media store entry (its folders made). */
    private static File mediaFile(Context context, Uri uri) {
        try (Cursor row = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0));
            file.getParentFile().mkdirs();
            return file;
        }
    }

    /** A small real picture, 400x300 and red, written as a JPEG file. */
    private static File picture(File file) throws Exception {
        Bitmap red = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static void acceptDialog(int checkBoxId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(checkBoxId)).setChecked(true);
        dialog.findViewById(android.R.id.button1).performClick();
    }

    /**
     * Replies come back from the stand-in on OkHttp's threads and are posted to the main thread;
     * the looper clock moves on too, since Picasso hands its results over after a delay.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }
}
