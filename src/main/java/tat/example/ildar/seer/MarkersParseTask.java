/*
 * Parses a marker list returned by the server into the activity's markerData table and starts the
 * follow-up work. MarkersResponseCallback creates it with the response text and posts it to the UI
 * thread, so the sheet and field changes here happen there. A non-empty JSON array replaces
 * markerData with one row of twelve numbers per marker, starts a background thread, records the
 * load time and schedules MarkersRefresh; an empty array changes only the flags. markersLoading is
 * cleared both after a successful parse and on JSON failure.
 */
package tat.example.ildar.seer;

import android.util.Log;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class MarkersParseTask implements Runnable {
    public final MarkersResponseCallback callback;
    public final String json;

    public MarkersParseTask(MarkersResponseCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public final void run() {
        String json = this.json;
        Main_Activity activity = this.callback.owner.activity;
        int requestCode = Main_Activity.requestCode;
        try {
            // The whole text must parse as a JSON array; an object, empty text or malformed input
            // throws JSONException and goes to the catch.
            JSONArray markers = new JSONArray(new JSONTokener(json));
            activity.markersInProgress = false;
            activity.needsRedraw = false;
            if (markers.length() != 0) {
                BottomSheetBehavior bottomSheet = activity.bottomSheet;
                if (bottomSheet != null) {
                    int state = bottomSheet.getState();
                    // A sheet in state 3 or 4 is moved to state 5, and pendingSheetHide records
                    // that this code changed it.
                    if (state == 3 || state == 4) {
                        activity.pendingSheetHide = true;
                        bottomSheet.setState(5);
                    }
                }

                activity.markerData = null;
                // Columns 0 to 10 take the keys tp, lt, ln, id, sd, az, nm, ps, pp, hs and mn in
                // order, and column 11 starts at 0. A missing key or non-numeric value throws
                // JSONException, leaving the rows from that point on filled with zeros.
                activity.markerData = new double[markers.length()][12];

                for (int i = 0; i < markers.length(); ++i) {
                    JSONObject object = markers.getJSONObject(i);
                    activity.markerData[i][0] = object.getDouble("tp");
                    activity.markerData[i][1] = object.getDouble("lt");
                    activity.markerData[i][2] = object.getDouble("ln");
                    activity.markerData[i][3] = object.getDouble("id");
                    activity.markerData[i][4] = object.getDouble("sd");
                    activity.markerData[i][5] = object.getDouble("az");
                    activity.markerData[i][6] = object.getDouble("nm");
                    activity.markerData[i][7] = object.getDouble("ps");
                    activity.markerData[i][8] = object.getDouble("pp");
                    activity.markerData[i][9] = object.getDouble("hs");
                    activity.markerData[i][10] = object.getDouble("mn");
                    activity.markerData[i][11] = 0.0D;
                }
                if (activity.markerData.length != 0) {
                    // markersInProgress is set back to true only while the background thread
                    // started next is working on the new table.
                    activity.markersInProgress = true;
                    new Thread(new com.google.firebase.messaging.O(3, activity)).start();
                    activity.markerCode = 3801;
                    activity.markersLoadedAt = System.currentTimeMillis();
                }
                // The refresh is scheduled only for a non-empty list and gets markersLat and
                // markersLon.
                Main_Activity.MarkersRefresh.schedule(activity.new MarkersRefresh(), activity.markersLat, activity.markersLon);
            }
            activity.markersLoading = false;
        } catch (JSONException e) {
            e.printStackTrace();
            // The raw response text is logged so the unparsable input can be seen, and the network
            // toast is shown.
            Log.d("errrror", json);
            activity.markersLoading = false;
            activity.showToast(activity.getResources().getString(R.string.toast_not_network));
        }
    }
}
