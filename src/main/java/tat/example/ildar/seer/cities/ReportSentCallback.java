/*
 * Handles the reply to a report request from the city comments screen. A successful status with a
 * non-empty JSON array shows the report-sent toast and clears pendingAction. Every other outcome
 * is only logged, so nothing is shown and pendingAction keeps its value.
 */
package tat.example.ildar.seer.cities;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class ReportSentCallback implements okhttp3.Callback {
    public final City_Comments_List_Activity.ClientHolderTwo reportHandler;

    public ReportSentCallback(City_Comments_List_Activity.ClientHolderTwo clientHolderTwo) {
        this.reportHandler = clientHolderTwo;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response e) {
        City_Comments_List_Activity.ClientHolderTwo clientHolderTwo = this.reportHandler;
        try {
            if (!e.isSuccessful()) {
                // The whole response is closed, which also releases its body, and the status is
                // then raised as an IOException that is only logged.
                e.close();
                throw new IOException("Unexpected code " + e);
            } else if (new JSONArray(new JSONTokener(e.body() != null ? e.body().string() : "")).length() != 0) {
                City_Comments_List_Activity city_Comments_List_Activity = clientHolderTwo.activity;
                city_Comments_List_Activity.showMessage(city_Comments_List_Activity.getResources().getString(R.string.toast_report_message_sended_text));
                clientHolderTwo.activity.pendingAction = "";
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
