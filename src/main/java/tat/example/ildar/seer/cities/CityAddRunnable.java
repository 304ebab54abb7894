/*
 * Adds one city to the shared static city list on the UI thread and refreshes the list view by
 * setting the adapter again. The activity's sortDirection picks the mode. Mode 0 clears the list
 * before the first city of a load. Mode 1 appends while keeping the scroll position. Any other
 * value adds nothing.
 */
package tat.example.ildar.seer.cities;

import java.util.ArrayList;

public final class CityAddRunnable implements Runnable {
    public final Cities_List_Activity activity;
    public final int gid;
    public final double latitude;
    public final double longitude;
    public final String cityName;
    public final int index;
    public final int total;

    public CityAddRunnable(Cities_List_Activity activity, int gid, double lat, double lon, String cityName, int index, int total) {
        this.activity = activity;
        this.gid = gid;
        this.latitude = lat;
        this.longitude = lon;
        this.cityName = cityName;
        this.index = index;
        this.total = total;
    }

    @Override
    public final void run() {
        Cities_List_Activity cityActivity = this.activity;
        int i = cityActivity.sortDirection;
        ArrayList cityList = Cities_List_Activity.cities;
        int gid = this.gid;
        double lat = this.latitude;
        double lon = this.longitude;
        String cityName = this.cityName;
        if (i == 0) {
            // isLoading makes the clear happen only once per load; it is set true here and never
            // reset in this class, so another clear needs the activity to reset it.
            if (!cityActivity.isLoading) {
                cityActivity.isLoading = true;
                cityList.clear();
                cityActivity.citiesListView.setAdapter(cityActivity.adapter);
            }
            Cities_List_Activity.CityItem cityItem = new Cities_List_Activity.CityItem(gid, lat, lon, cityName);
            cityList.add(cityItem);
            // Setting the adapter again after every add makes the list view redraw from the list.
            cityActivity.citiesListView.setAdapter(cityActivity.adapter);
        } else if (i == 1) {
            int index = this.index;
            // Before the first appended city, the first visible row is saved. If row 12 was in
            // view, setSelection(12) after the last city returns there, because setAdapter moves a
            // ListView back to the top.
            if (index == 0) {
                cityActivity.pendingCount = cityActivity.citiesListView.getFirstVisiblePosition();
            }
            Cities_List_Activity.CityItem cityItem2 = new Cities_List_Activity.CityItem(gid, lat, lon, cityName);
            cityList.add(cityItem2);
            cityActivity.citiesListView.setAdapter(cityActivity.adapter);
            if (index == this.total - 1) {
                cityActivity.citiesListView.setSelection(cityActivity.pendingCount);
            }
        }
    }
}
