/*
 * Reads the "usim" flag for My_Profile_Activity.LoadProfileTask from the first object of the JSON
 * reply. A nonzero value sets the activity's pendingFlag, and then two runnables are posted to the
 * UI thread, the first receiving the whole raw body. A JSON error posts
 * HideProgressOrReloadRunnable, a bad status or read error posts a different runnable, and a
 * transport failure is only logged.
 */
package tat.example.ildar.seer.profile;

import androidx.lifecycle.v;

import com.yandex.mobile.ads.impl.F1;
import com.yandex.mobile.ads.impl.V3;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import tat.example.ildar.seer.HideProgressOrReloadRunnable;

public final class UsimCheckCallback implements okhttp3.Callback {
	public final My_Profile_Activity.LoadProfileTask holder;

    public UsimCheckCallback(My_Profile_Activity.LoadProfileTask holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
		try {
			String body = "";
			if (!response.isSuccessful()) {
				// Only the body is closed here before the status is rethrown as IOException.
				if (response.body() != null) response.body().close();
				throw new IOException("Unexpected code " + response);
			}
			ResponseBody result = response.body();
			if (result != null) body = result.string();
			try {
				JSONArray array = new JSONArray(new JSONTokener(body));
				// An empty array posts nothing, so the UI thread gets no update.
				if (array.length() != 0) {
					JSONObject item = array.getJSONObject(0);
					final String usimFlag = item.getString("usim");
					// pendingFlag is only raised here, never lowered; a non-numeric usim throws
					// NumberFormatException, which neither catch handles.
					if (Integer.parseInt(usimFlag) != 0) {
						holder.activity.pendingFlag = true;
					}
					holder.activity.runOnUiThread(new V3(this, 3, body));
					holder.activity.runOnUiThread(new F1(5, this));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				holder.activity.runOnUiThread(new HideProgressOrReloadRunnable(2, this));
			}
		} catch (IOException e) {
			e.printStackTrace();
			holder.activity.runOnUiThread(new v(3, this));
		}
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        exception.printStackTrace();
    }
}
