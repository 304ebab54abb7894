/*
 * Carries one user-info reply from UserInfoCallback onto the UI thread and shows it for the given
 * marker through Main_Activity.showMarkerInfo.
 */
package tat.example.ildar.seer;

import com.yandex.mobile.ads.impl.J1;

public final class MarkerInfoRunnable implements Runnable {
    public final UserInfoCallback owner;
    public final com.google.android.gms.maps.model.f marker;
    public final int callbackCode;
    public final String hostId;
    public final String hostName;
    public final String hostSex;
    public final String hostPhoto;
    public final String girlId;
    public final String girlPhoto;
    public final String girlName;

    /**
     * The constructor accepts resultCode and the value passed as unused but does not store them;
     * the other values are kept unchanged for run().
     */
    public MarkerInfoRunnable(
            UserInfoCallback owner,
            com.google.android.gms.maps.model.f marker,
            int callbackCode,
            int resultCode,
            String hostId,
            String hostName,
            String hostSex,
            String unused,
            String hostPhoto,
            String girlId,
            String girlPhoto,
            String girlName
    ) {
        this.owner = owner;
        this.marker = marker;
        this.callbackCode = callbackCode;
        this.hostId = hostId;
        this.hostName = hostName;
        this.hostSex = hostSex;
        this.hostPhoto = hostPhoto;
        this.girlId = girlId;
        this.girlPhoto = girlPhoto;
        this.girlName = girlName;
    }

    @Override
    public final void run() {
        com.google.android.gms.maps.model.f marker = this.marker;
        int callbackCode = this.callbackCode;
        String hostId = this.hostId;
        String hostName = this.hostName;
        String hostSex = this.hostSex;
        String hostPhoto = this.hostPhoto;
        String girlId = this.girlId;
        String girlPhoto = this.girlPhoto;
        String girlName= this.girlName;

        UserInfoCallback owner = this.owner;
        Main_Activity.UserInfoContext holder = owner.holder;
        Main_Activity activity = holder.activity;
        // When UserInfoCallback posts this runnable, it already runs on the UI thread, so
        // runOnUiThread executes J1 at once, before showMarkerInfo.
        activity.runOnUiThread(new J1(4, owner));

        try {
            // Only an ArrayIndexOutOfBoundsException from showMarkerInfo is swallowed; any other
            // exception propagates on the UI thread.
            Main_Activity.showMarkerInfo(activity, marker, callbackCode, hostId, hostName, hostSex, hostPhoto, girlId, girlPhoto, girlName);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Ignored
        }
    }
}
