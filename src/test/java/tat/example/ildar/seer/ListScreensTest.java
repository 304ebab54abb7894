package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;

/**
 * Opens the feed and the group list with the extras the app starts them with and finds the
 * views that each looks up in its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Test
    public void feedAndGroupListsShowTheirViews() {
        Context context = RuntimeEnvironment.getApplication();

        // As Main_Activity.openSection("feed") starts it: server id and the place as strings.
        Intent feed = new Intent(context, Feed_Posts_List_Activity.class);
        feed.putExtra("server", 1);
        feed.putExtra("lat", "55.79");
        feed.putExtra("lon", "49.12");
        Feed_Posts_List_Activity feedScreen = Robolectric.buildActivity(Feed_Posts_List_Activity.class, feed).setup().get();
        assertNotNull(feedScreen.<RecyclerView>findViewById(R.id.lvMainNew));
        assertNotNull(feedScreen.<Button>findViewById(R.id.groupsButton));
        assertNotNull(feedScreen.<ProgressBar>findViewById(R.id.progressBar));

        // As the city list's groups button starts it: server id and the coordinates as strings.
        Intent groups = new Intent(context, Groups_List_Activity.class);
        groups.putExtra("server", 1);
        groups.putExtra("lat", "55.79");
        groups.putExtra("lon", "49.12");
        Groups_List_Activity groupsScreen = Robolectric.buildActivity(Groups_List_Activity.class, groups).setup().get();
        assertNotNull(groupsScreen.<ListView>findViewById(R.id.lvMainCommunity));
        assertNotNull(groupsScreen.<EditText>findViewById(R.id.inputCityName));
        TabLayout tabs = groupsScreen.findViewById(R.id.slidingTabs);
        assertEquals(3, tabs.getTabCount());
    }
}
