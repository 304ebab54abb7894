/*
 * Click handler for a row in one of two lists, chosen by mode: 0 for the city list, anything else
 * for the group comments list. Mode 0 opens City_Messages_List_Activity for the clicked city,
 * passing the server id, the city's coordinates as strings and the payment status as extras.
 * Otherwise it opens the profile of the comment's author through the comments activity. Both modes
 * play the click sound first.
 */
package tat.example.ildar.seer.cities;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Must be a CityListAdapter in mode 0 and a CommentAdapter otherwise; the adapter supplies the
     * activity.
     */
    public final ArrayAdapter adapter;
    /**
     * The row's data object, cast to CityItem or CommentItem to match the mode.
     */
    public final Object item;

    public ItemClickListener(ArrayAdapter arrayAdapter, Object item, int mode) {
        this.mode = mode;
        this.adapter = arrayAdapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.item;
        ArrayAdapter adapter = this.adapter;
        switch (mode) {

            case 0:
                Cities_List_Activity.CityListAdapter citiesAdapter = (Cities_List_Activity.CityListAdapter) adapter;
                citiesAdapter.getClass();
                ArrayList cities = Cities_List_Activity.cities;
                Cities_List_Activity citiesActivity = citiesAdapter.activity;
                citiesActivity.playClickSound();
                Cities_List_Activity.CityItem cityItem = (Cities_List_Activity.CityItem) obj;
                double latitude = cityItem.latitude;
                Intent intent = new Intent(citiesActivity, City_Messages_List_Activity.class);
                intent.putExtra("server", citiesActivity.serverId);
                // Coordinates go as strings, so a reader of the extras gets text such as "55.79"
                // rather than a double.
                intent.putExtra("lat", String.valueOf(latitude));
                intent.putExtra("lon", String.valueOf(cityItem.longitude));
                intent.putExtra("paystatus", citiesActivity.paymentStatus);
                citiesActivity.startActivity(intent);
                return;
            default:
                Group_Comments_List_Activity.CommentAdapter commentAdapter = (Group_Comments_List_Activity.CommentAdapter) adapter;
                commentAdapter.getClass();
                ArrayList comments = Group_Comments_List_Activity.commentCache;
                Group_Comments_List_Activity commentsActivity = commentAdapter.activity;
                commentsActivity.playClickSound();
                Group_Comments_List_Activity.CommentItem commentItem = (Group_Comments_List_Activity.CommentItem) obj;
                // From this list the second argument is always "0".
                commentsActivity.openProfile(commentItem.avatarName, "0");
                return;
        }
    }
}
