/*
 * Robolectric tests of what a group's creator can do with it: edit it, change its picture, share
 * it, see its followers and ban one of them. A GroupsTest instance does the sign-in and group
 * creation, and the @Before leaves the new group's messages screen open with its header laid out.
 * Each test clicks a view, then builds the next activity from the intent its shadow recorded.
 * Tests that need a second user call followOnAnotherDevice, which switches ANDROID_ID and signs in
 * again. They then restore the creator's ANDROID_ID before reopening the group from openGroup.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tat.example.ildar.seer.groups.GroupsTest.laidOut;
import static tat.example.ildar.seer.groups.GroupsTest.rowWith;
import static tat.example.ildar.seer.groups.GroupsTest.waitFor;
import static tat.example.ildar.seer.groups.GroupsTest.withNoErrorOnOtherThreads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tat.example.ildar.seer.DrivePictures;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the group is created with a picked image, as in GroupsTest
public class GroupAdminTest {

    private final GroupsTest app = new GroupsTest();
    /**
     * nanoTime modulo 100000 gives each run its own name, e.g. "Tunnel 12345", so the list search
     * in createGroupFromTheList matches this group and not one from an earlier run.
     */
    private final String title = "Tunnel " + System.nanoTime() % 100000;
    /**
     * Kept as a controller so tests can pause, stop and later restart the same messages screen,
     * which makes it load its header again.
     */
    private ActivityController<Group_Messages_List_Activity> messages;
    private RecyclerView list;
    /**
     * The intent that opened the group, reused to open it again as the follower and as the
     * creator.
     */
    private Intent openGroup;

    /** Signed in, a group created from the list, and its messages screen opened with its header. */
    @Before
    public void openMyGroup() throws Exception {
        app.signIn();
        Groups_List_Activity groups = app.createGroupFromTheList(title);
        app.groupRow.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen is taken once.
        openGroup = shadowOf(groups).getNextStartedActivity();
        messages = Robolectric.buildActivity(Group_Messages_List_Activity.class, openGroup).setup();
        list = messages.get().findViewById(R.id.lvMainNew);
        // The menu button exists only once the header row is bound; laidOut measures and lays out
        // the list so its children are created.
        waitFor(() -> laidOut(list).findViewById(R.id.groupMenuButton) != null);
    }

    /** The change screen, opened from the header's menu, which offers the creator it first. */
    private Group_Change_Activity openTheChangeScreen() throws Exception {
        list.findViewById(R.id.groupMenuButton).performClick();
        // The menu's rows exist only after populateItems, so getChildAt can reach them; row 0 is
        // the change screen, offered to the creator.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(items).populateItems();
        items.performItemClick(items.getChildAt(0), 0, 0);
        Intent open = shadowOf(messages.get()).getNextStartedActivity();
        // Stopped so that restart, start and resume later bring it back and it reloads.
        messages.pause().stop();

        Group_Change_Activity change = Robolectric.buildActivity(Group_Change_Activity.class, open).setup().get();
        // Editing before the stored group has loaded could let the late load overwrite the typed
        // values.
        waitFor(() -> change.titleEdit.getText().toString().equals(title)); // the group as stored
        return change;
    }

    @Test
    public void theCreatorChangesTheGroupAndItsHeaderShowsTheChange() throws Exception {
        Group_Change_Activity change = openTheChangeScreen();
        String newTitle = "Closed tunnel " + System.nanoTime() % 100000;
        String about = "Closed at night for repairs, take the ring road instead";
        change.titleEdit.setText(newTitle);
        change.snippetEdit.setText(about);
        change.buttonOk.performClick();
        waitFor(change::isFinishing);

        // Back in the group, its header is loaded again.
        messages.restart().start().resume();
        // Both the new title and the description must appear in the reloaded header rows.
        waitFor(() -> rowWith(list, newTitle) != null && rowWith(list, about) != null);
    }

    @Test
    public void aPictureWithNoFileOnTheDeviceIsNotTakenAsTheGroupsNewImage() throws Exception {
        Group_Change_Activity change = openTheChangeScreen();
        // The gallery answers with a cloud drive's picture.
        Robolectric.setupContentProvider(DrivePictures.class, DrivePictures.AUTHORITY);
        // Only the storage read permission is granted here, and the chooser's result is faked
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        change.buttonChangeImage.performClick();
        // The picker's result is a content URI under that provider's authority; the screen must
        // leave imagePath null and show its error toast.
        shadowOf(change).receiveResult(shadowOf(change).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.parse("content://" + DrivePictures.AUTHORITY + "/tunnel")));
        assertNull(change.imagePath);
        waitFor(() -> change.getString(R.string.image_has_been_error_sended).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sharingTheGroupHandsItsShortLinkToTheShareChooser() throws Exception {
        while (shadowOf(messages.get()).getNextStartedActivity() != null) ; // the screens started so far
        list.findViewById(R.id.repostGroupButton).performClick();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent; each pass either has it already
        // or pops the next one.
        waitFor(() -> started[0] != null || (started[0] = shadowOf(messages.get()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // \S+ stops at the first whitespace, so only the link is taken from the shared text.
        Matcher link = Pattern.compile("http://localhost:8765/s/\\S+").matcher(send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), link.find());

        // The short link leads to the app's store page with this group as the shared content.
        HttpURLConnection get = (HttpURLConnection) new URL(link.group()).openConnection();
        // Redirects are not followed so the 302 and its Location header can be checked directly.
        get.setInstanceFollowRedirects(false);
        assertEquals(302, get.getResponseCode());
        // %26 is the URL-encoded '&', so the Location must end with "&contentid=" and this group's
        // id, encoded as part of an inner URL.
        assertTrue(get.getHeaderField("Location"), get.getHeaderField("Location")
                .endsWith("share_group%26contentid=" + messages.get().groupId));
    }

    @Test
    public void theCreatorSeesWhoFollowsTheGroupInItsFollowersList() throws Exception {
        String name = "Lena Lanes " + System.nanoTime() % 100000;
        Group_Messages_List_Activity theirs = followOnAnotherDevice(name);
        String followerId = theirs.getUserId();

        // Back on the creator's device, the group opened again counts them; its followers open the list.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, creatorDevice);
        Group_Messages_List_Activity mine = Robolectric.buildActivity(Group_Messages_List_Activity.class, openGroup)
                .setup().get();
        RecyclerView header = mine.findViewById(R.id.lvMainNew);
        // The count row reads the followers label, a space and the number, e.g. "Followers 1" for
        // the single follower.
        waitFor(() -> rowWith(header, context.getString(R.string.text_view_followers_count) + " 1") != null);
        header.findViewById(R.id.followersLinear).performClick();
        Group_Followers_List_Activity followers = Robolectric.buildActivity(Group_Followers_List_Activity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        // The adapter is set only after the server's reply, and the count must be exactly 1.
        waitFor(() -> followers.listView.getAdapter() != null && followers.listView.getAdapter().getCount() == 1);
        shadowOf(followers.listView).populateItems();
        View row = followers.listView.getChildAt(0);
        assertEquals(name, ((TextView) row.findViewById(R.id.userName)).getText().toString());

        // Its row opens the follower's profile.
        row.performClick();
        Intent opened = shadowOf(followers).getNextStartedActivity();
        assertEquals(Other_Profile_Activity.class.getName(), opened.getComponent().getClassName());
        // The profile screen gets the follower's id in the "user_id" extra.
        assertEquals(followerId, opened.getStringExtra("user_id"));
    }

    @Test
    public void theCreatorBansAFollowerFromTheirMessage() throws Exception {
        // Fails the test if any reply callback threw on another thread while these steps ran.
        withNoErrorOnOtherThreads(() -> {
            // A follower writes in the group.
            Group_Messages_List_Activity theirs = followOnAnotherDevice("Spam Sender " + System.nanoTime() % 100000);
            theirs.findViewById(R.id.addMessageChat).performClick();
            Group_Create_Message_Activity create = Robolectric.buildActivity(Group_Create_Message_Activity.class,
                    shadowOf(theirs).getNextStartedActivityForResult().intent).setup().get();
            // The draft's id arrives after the write screen opens; posting before it would have no
            // message id to send.
            waitFor(() -> create.messageId != null);
            String text = "Cheap tyres, call now " + System.nanoTime() % 100000;
            create.<EditText>findViewById(R.id.editText).setText(text);
            create.findViewById(R.id.buttonAddMessage).performClick();
            waitFor(create::isFinishing);

            // The creator opens the message's comments; its menu bans the author.
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, creatorDevice);
            Group_Messages_List_Activity mine = Robolectric.buildActivity(Group_Messages_List_Activity.class, openGroup)
                    .setup().get();
            RecyclerView list = mine.findViewById(R.id.lvMainNew);
            waitFor(() -> rowWith(list, text) != null);
            rowWith(list, text).findViewById(R.id.commentButton).performClick();
            Intent open = shadowOf(mine).getNextStartedActivityForResult().intent;
            ListView items = messageMenuOffering(open, text, R.string.context_ban_user);
            // Row 1 is the ban item, as messageMenuOffering has just asserted.
            items.performItemClick(items.getChildAt(1), 1, 1);

            // The message opened again offers to lift the ban, once the server has it.
            messageMenuOffering(open, text, R.string.context_unban_user);
        });
    }

    /** The message's comments, opened until the second item of its menu is the given one; returns that menu. */
    private static ListView messageMenuOffering(Intent open, String text, int item) throws Exception {
        // Each pass builds a fresh comments screen, because its menu reflects what was loaded when
        // it opened. If the server has not stored the ban yet, row 1 still reads the ban item and
        // the loop opens the screen again. After 15 seconds the assertEquals fails with the text
        // actually shown.
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            Group_Comments_List_Activity comments = Robolectric.buildActivity(Group_Comments_List_Activity.class, open)
                    .setup().get();
            waitFor(() -> comments.messageView.getText().toString().equals(text));
            comments.menuButton.performClick();
            ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            shadowOf(items).populateItems();
            // populateItems above creates the rows; row 1 is the item whose text changes with the
            // ban state.
            String second = ((TextView) items.getChildAt(1)).getText().toString();
            if (second.equals(comments.getString(item)) || System.currentTimeMillis() > deadline) {
                assertEquals(comments.getString(item), second);
                return items;
            }
        }
    }

    /**
     * The application context, whose content resolver holds the Settings.Secure values the tests
     * switch.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Null until followOnAnotherDevice saves the creator's ANDROID_ID into it.
     */
    private String creatorDevice;

    /**
     * Another user, on another device, signs in from the profile screen and follows the group;
     * returns their opened group. The creator's device is kept in creatorDevice.
     */
    private Group_Messages_List_Activity followOnAnotherDevice(String name) throws Exception {
        // The creator's messages screen is stopped before the device switch, so it loads nothing
        // as the other user.
        messages.pause().stop();
        creatorDevice = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A different ANDROID_ID makes the screens built from here on run as on another device.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "4343");
        // The name the new account is expected to get, as the nick wait below checks; it is
        // cleared in finally so later sign-ins do not receive it.
        System.setProperty("seer.signin.name", name);
        My_Profile_Activity profile = Robolectric.buildActivity(My_Profile_Activity.class,
                new Intent(context, My_Profile_Activity.class).putExtra("server", 1)).setup().get();
        try {
            // Signs out of the creator's account first; the sign-in button shows only once that is
            // done.
            profile.findViewById(R.id.signOutButton).performClick(); // out of the account signed in here before
            waitFor(() -> profile.signInButton.getVisibility() == View.VISIBLE);
            profile.signInButton.getChildAt(0).performClick();
            // An empty OK result completes the sign-in flow, as in GroupsTest.signIn.
            shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent());
            waitFor(() -> profile.nickView.getText().toString().equals(name));
        } finally {
            System.clearProperty("seer.signin.name");
        }
        // Opened from the same intent as the creator's screen, but now as the second user.
        Group_Messages_List_Activity theirs = Robolectric.buildActivity(Group_Messages_List_Activity.class, openGroup)
                .setup().get();
        RecyclerView theirList = theirs.findViewById(R.id.lvMainNew);
        waitFor(() -> laidOut(theirList).findViewById(R.id.followButton) != null);
        // The follow request is not awaited here; callers wait on what they check next, such as
        // the followers count.
        theirList.findViewById(R.id.followButton).performClick();
        return theirs;
    }
}
