/*
 * Lets a network callback ask the city comments screen to redraw its message view.
 * MessageListCallback posts it with runOnUiThread after copying the message fields.
 */
package tat.example.ildar.seer.cities;

public final class RefreshRunnable implements Runnable {
    public final City_Comments_List_Activity activity;

    public RefreshRunnable(City_Comments_List_Activity city_Comments_List_Activity) {
        this.activity = city_Comments_List_Activity;
    }

    @Override
    public final void run() {
        City_Comments_List_Activity city_Comments_List_Activity = this.activity;
        city_Comments_List_Activity.updateMessageView();
    }
}
