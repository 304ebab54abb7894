/*
 * Receives the reply to the user report POST sent from ReportBlockClickListener. A successful
 * reply whose body parses as a non-empty JSON array posts the toast_report_sended message to the
 * UI thread and clears the activity's androidId. The array's contents are never inspected. A bad
 * status, a parse error or a transport failure is only logged, so the user gets no message when
 * the report fails.
 */
package tat.example.ildar.seer.profile;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

import tat.example.ildar.seer.R;

public final class ReportCallback implements okhttp3.Callback {
	public final Other_Profile_Activity.OtherProfileUpdateHolder holder;

    public ReportCallback(Other_Profile_Activity.OtherProfileUpdateHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
			if (!response.isSuccessful()) {
				response.close();
				throw new IOException("Unexpected code " + response);
			}
			ResponseBody result = response.body();
			// A null body becomes "", which fails to parse and is logged by the JSONException
			// catch.
			String body = result != null ? result.string() : "";
			if (new JSONArray(new JSONTokener(body)).length() != 0) {
				final Other_Profile_Activity activity = holder.activity;
				final String message = activity.getResources().getString(R.string.toast_report_sended);
				activity.runOnUiThread(
						new com.google.android.exoplayer2.drm.i(activity, 3, message)
				);
				// The menu's copy of the reported id is cleared only after a non-empty reply; the
				// viewed user's id stays.
				holder.activity.androidId = "";
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        exception.printStackTrace();
    }
}
