package tat.example.ildar.seer;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * kind picks the target type: 0 is the Main_Activity profile button, which opens the own
 * profile, 1 the repost button of City_Comments_List_Activity. City messages have no repost request
 * (the city list's repost button, MessageOpenListener, sends none either), so it only clicks.
 */
public final class ProfileCommentsClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentActivity target;

    public ProfileCommentsClickListener(FragmentActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
                activity.prepareMainAction();
                Intent intent = new Intent(activity, My_Profile_Activity.class);
                intent.putExtra("server", activity.server);
                activity.startActivity(intent);
                return;
            }
            case 1: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) target;
                activity.playClickSound();
                return;
            }
        }
    }
}
