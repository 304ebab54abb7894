package tat.example.ildar.seer;

import java.io.IOException;

public final class MarkersResponseCallback implements okhttp3.f {
    public final Main_Activity.MarkerTask owner;

    public MarkersResponseCallback(Main_Activity.MarkerTask owner) {
        this.owner = owner;
    }

    @Override
    public final void b(okhttp3.E response) {
        Main_Activity.MarkerTask owner = this.owner;
        try {
            String json = "";
            // A response for which c() is false becomes an IOException. It then gets the same
            // toast and cleared markersLoading as a read failure.
            if (!response.c()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            okhttp3.G body = response.h;
            // A null body leaves json empty, which MarkersParseTask rejects as invalid JSON.
            if (body != null) {
                json = body.i();
            }

            MarkersParseTask task = new MarkersParseTask(this, json);

            // Parsing is posted to the UI thread because MarkersParseTask changes the bottom sheet
            // and activity state.
            owner.activity.runOnUiThread(task);
        } catch (IOException e) {
            e.printStackTrace();
            Main_Activity activity = owner.activity;
            activity.markersLoading = false;
            activity.showToast(activity.getResources().getString(R.string.toast_not_network));
        }
    }

    /**
     * This logs, clears markersLoading and shows the network toast.
     */
    @Override
    public final void c(IOException e) {
        e.printStackTrace();
        Main_Activity activity = this.owner.activity;
        activity.markersLoading = false;
        activity.showToast(activity.getResources().getString(R.string.toast_not_network));
    }
}
