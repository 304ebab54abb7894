package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

/**
 * Handles a report reply for the city comments screen in the same way as ReportSentCallback,
 * reached through ClientHolderFour instead. A successful status with a non-empty JSON array shows
 * the report-sent toast and clears pendingAction. A bad status, an empty array, bad JSON and
 * transport failures are only logged.
 */
public final class ReportSubmitCallback implements okhttp3.Callback {
    public final City_Comments_List_Activity.ClientHolderFour reportHandler;

    public ReportSubmitCallback(City_Comments_List_Activity.ClientHolderFour clientHolderFour) {
        this.reportHandler = clientHolderFour;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response e) {
        City_Comments_List_Activity.ClientHolderFour clientHolderFour = this.reportHandler;
        try {
            if (!e.isSuccessful()) {
                // The whole response is closed, which also releases its body, before the failed
                // status is raised as an IOException and logged.
                e.close();
                throw new IOException("Unexpected code " + e);
            } else if (new JSONArray(new JSONTokener(e.body() != null ? e.body().string() : "")).length() != 0) {
                City_Comments_List_Activity city_Comments_List_Activity = clientHolderFour.activity;
                city_Comments_List_Activity.showMessage(city_Comments_List_Activity.getResources().getString(R.string.toast_report_message_sended_text));
                clientHolderFour.activity.pendingAction = "";
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException iOException) {
        iOException.printStackTrace();
    }
}
