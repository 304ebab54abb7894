/*
 * Does the same usim check as UsimCheckCallback, but for My_Profile_Activity.RequestHolder and
 * with one follow-up runnable. A nonzero "usim" in the first array object sets the activity's
 * pendingFlag. A JSON error and a bad status or read error each post their own runnable, while a
 * transport failure is only logged.
 */
package tat.example.ildar.seer.profile;

import com.yandex.mobile.ads.impl.J1;
import com.yandex.mobile.ads.impl.K1;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class UsimFlagCallback implements okhttp3.Callback {
	public final My_Profile_Activity.RequestHolder holder;

    public UsimFlagCallback(My_Profile_Activity.RequestHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResponse(Call call, Response response) {
		try {
			String result = "";
			if (!response.isSuccessful()) {
				response.close();
				throw new IOException("Unexpected code " + response);
			}
			ResponseBody body = response.body();
			// A null body leaves "", which fails to parse and goes to the inner JSON catch.
			if (body != null) result = body.string();
			try {
				JSONArray array = new JSONArray(new JSONTokener(result));
				if (array.length() != 0) {
					JSONObject item = array.getJSONObject(0);
					String usimFlag = item.getString("usim");
					// A non-numeric usim makes parseInt throw NumberFormatException, which is not
					// caught here.
					if (Integer.parseInt(usimFlag) != 0) {
						holder.activity.pendingFlag = true;
					}
				}
				// This runnable sits outside the length check, so it is posted for an empty array
				// too, and the raw body is not passed on.
				holder.activity.runOnUiThread(new J1(7, this));
			} catch (JSONException e) {
				e.printStackTrace();
				holder.activity.runOnUiThread(new com.yandex.div.core.view2.errors.f(5, this));
			}
		} catch (IOException e) {
			e.printStackTrace();
			holder.activity.runOnUiThread(new K1(5, this));
		}
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        exception.printStackTrace();
    }
}
