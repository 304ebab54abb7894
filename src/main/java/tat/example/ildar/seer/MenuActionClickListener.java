package tat.example.ildar.seer;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.cities.Cities_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * kind picks the target type: 0 is the Main_Activity mode button, which opens the city chats, 1
 * the feeds button of Cities_List_Activity.
 */
public final class MenuActionClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentActivity target;

    public MenuActionClickListener(FragmentActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
                activity.prepareMainAction();
                activity.openSection(activity.secondSection);
                return;
            }
            case 1: {
                Cities_List_Activity activity = (Cities_List_Activity) target;
                activity.playClickSound();
                // The feed gets the same server and location as the cities screen; it reads the
                // coordinates with getStringExtra.
                Intent intent = new Intent(activity, Feed_Posts_List_Activity.class);
                intent.putExtra("server", activity.serverId);
                intent.putExtra("lat", String.valueOf(activity.latitude));
                intent.putExtra("lon", String.valueOf(activity.longitude));
                activity.startActivity(intent);
                return;
            }
        }
    }
}
