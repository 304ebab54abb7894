package tat.example.ildar.seer;

import java.io.IOException;

public final class MarkersResponseCallback implements okhttp3.Callback {
    public final Main_Activity.MarkerTask owner;

    public MarkersResponseCallback(Main_Activity.MarkerTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        Main_Activity.MarkerTask owner = this.owner;
        try {
            String json = "";
            // A response for which isSuccessful() is false becomes an IOException. It then gets the same
            // toast and cleared markersLoading as a read failure.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            okhttp3.ResponseBody body = response.body();
            // A null body leaves json empty, which MarkersParseTask rejects as invalid JSON.
            if (body != null) {
                json = body.string();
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
    public final void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        Main_Activity activity = this.owner.activity;
        activity.markersLoading = false;
        activity.showToast(activity.getResources().getString(R.string.toast_not_network));
    }
}
